package com.example.lejiaxueche.mvp.model;

import com.example.lejiaxueche.mvp.contract.SubJectThreeContract;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Inject;

/**
 * The subject 3 tab: the subject 2 tab's requests (the student's coach, the coach's details, the
 * training progress, and the subject's tips and teaching videos).
 */
@FragmentScope
public class SubJectThreeModel extends SubjectTwoModel implements SubJectThreeContract.Model {
    @Inject
    public SubJectThreeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }
}
