package com.example.lejiaxueche.mvp.model;

import com.example.lejiaxueche.mvp.contract.SubjectFourContract;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Inject;

/**
 * The subject 4 tab: the subject 1 tab's requests (the question bank, its version, the download
 * for licence type 1 and the others, the analysis, the last position, the tips and the
 * selected-questions product).
 */
@FragmentScope
public class SubjectFourModel extends SubjectOneModel implements SubjectFourContract.Model {
    @Inject
    public SubjectFourModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }
}
