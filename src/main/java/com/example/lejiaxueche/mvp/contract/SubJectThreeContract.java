package com.example.lejiaxueche.mvp.contract;

/**
 * The subject 3 tab asks and shows what the subject 2 tab does.
 */
public interface SubJectThreeContract {
    interface View extends SubjectTwoContract.View {
    }

    interface Model extends SubjectTwoContract.Model {
    }
}
