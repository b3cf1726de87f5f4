/*
 * Backs the subject 4 question bank tab. The three bank calls, queryExamVersion,
 * getCertainExercises and getCommonExercises, hide the loading dialog only on failure, leaving the
 * success path to the view. queryMemory hides it however its chain ends. The remaining calls load
 * the analysis, tips, VIP status, the VIP question list and the product list without touching the
 * dialog. All run on the io scheduler, report on the main thread and are kept by addDispose.
 */
package com.example.lejiaxueche.mvp.presenter;

import com.example.lejiaxueche.mvp.contract.SubjectFourContract;
import com.example.lejiaxueche.mvp.model.bean.exam.ExamDataAnalysisBean;
import com.example.lejiaxueche.mvp.model.bean.exam.ProductBean;
import com.example.lejiaxueche.mvp.model.bean.exam.SecretBean;
import com.example.lejiaxueche.mvp.model.bean.exam.TopicItemDetail;
import com.example.lejiaxueche.mvp.model.bean.exam.VipExerciseBean;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.RequestBody;

/**
 * The subject 4 tab: the question bank and its version, the last position, the analysis, the
 * tips and the selected questions (bought or on sale).
 */
@FragmentScope
public class SubjectFourPresenter extends BasePresenter<SubjectFourContract.Model, SubjectFourContract.View> {
    @Inject
    public SubjectFourPresenter(SubjectFourContract.Model model, SubjectFourContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Reads the bank version from a parameter map. A null reply becomes "" and anything else its
     * text form, so 3 arrives as "3".
     */
    public void queryExamVersion(Map<String, Object> map) {
        addDispose(mModel.queryExamVersion(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<Object>(mRootView) {
                    @Override
                    protected void onSuccess(Object data) {
                        mRootView.onGetExamVersion(data == null ? "" : String.valueOf(data));
                    }

                    // The base failure handling runs first, and the dialog is then hidden, since
                    // nothing on the success path hides it here.
                    @Override
                    protected void onFailure(String msg) {
                        super.onFailure(msg);
                        // The screen shows the loading dialog before the question bank is checked
                        mRootView.hideLoading();
                    }
                }));
    }

    /**
     * subject is kept by the closure and returned with the list; it is not part of the request.
     */
    public void getCertainExercises(RequestBody body, int subject) {
        addDispose(mModel.getCertainExercises(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<List<TopicItemDetail>>(mRootView) {
                    @Override
                    protected void onSuccess(List<TopicItemDetail> data) {
                        mRootView.onGetCertainExercises(data, subject);
                    }

                    // Runs the base failure handling and then clears the dialog, because success
                    // leaves it to the view.
                    @Override
                    protected void onFailure(String msg) {
                        super.onFailure(msg);
                        // The screen shows the loading dialog before the question bank is checked
                        mRootView.hideLoading();
                    }
                }));
    }

    /**
     * Same flow as getCertainExercises, with the common question list.
     */
    public void getCommonExercises(RequestBody body, int subject) {
        addDispose(mModel.getCommonExercises(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<List<TopicItemDetail>>(mRootView) {
                    @Override
                    protected void onSuccess(List<TopicItemDetail> data) {
                        mRootView.onGetCommonExercises(data, subject);
                    }

                    // On failure the dialog is hidden after the base handling; on success it is
                    // left up.
                    @Override
                    protected void onFailure(String msg) {
                        super.onFailure(msg);
                        // The screen shows the loading dialog before the question bank is checked
                        mRootView.hideLoading();
                    }
                }));
    }

    /**
     * doFinally hides the loading dialog after success or failure, and on disposal, so this call
     * needs no failure override.
     */
    public void queryMemory(RequestBody body) {
        addDispose(mModel.queryMemory(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .subscribeWith(new ResponseObserver<Object>(mRootView) {
                    @Override
                    protected void onSuccess(Object data) {
                        // The data holds the last position answered, "lastIndex"
                        String lastIndex = ReplyData.toText(ReplyData.field(data, "lastIndex"));
                        // When the conversion gives null, the view gets "" instead, so
                        // onQueryMemory never receives null.
                        mRootView.onQueryMemory(lastIndex == null ? "" : lastIndex);
                    }
                }));
    }

    /**
     * The analysis bean goes to the view as received.
     */
    public void getExamDataAnalysis(RequestBody body) {
        addDispose(mModel.getExamDataAnalysis(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<ExamDataAnalysisBean>(mRootView) {
                    @Override
                    protected void onSuccess(ExamDataAnalysisBean data) {
                        mRootView.onGetExamDataAnalysis(data);
                    }
                }));
    }

    /**
     * The tips list is passed on unchanged.
     */
    public void getSecret(RequestBody body) {
        addDispose(mModel.getSecret(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<List<SecretBean>>(mRootView) {
                    @Override
                    protected void onSuccess(List<SecretBean> data) {
                        mRootView.onGetSecret(data);
                    }
                }));
    }

    /**
     * Asks whether the user holds the VIP question set.
     */
    public void queryIfVipExerciseUser(RequestBody body) {
        addDispose(mModel.queryIfVipExerciseUser(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<Object>(mRootView) {
                    @Override
                    protected void onSuccess(Object data) {
                        // parseBoolean is true only for the text "true" in any case, so
                        // Boolean.TRUE or "TRUE" give true. Null, which prints as "null", and 1
                        // both give false.
                        mRootView.onQueryIfVip(Boolean.parseBoolean(String.valueOf(data)));
                    }
                }));
    }

    /**
     * The VIP question list goes to the view unchanged.
     */
    public void listVipExam(RequestBody body) {
        addDispose(mModel.listVipExam(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<List<VipExerciseBean>>(mRootView) {
                    @Override
                    protected void onSuccess(List<VipExerciseBean> data) {
                        mRootView.onListVipExam(data);
                    }
                }));
    }

    /**
     * Products on sale are passed on as received.
     */
    public void queryProductListNew(RequestBody body) {
        addDispose(mModel.queryProductListNew(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<List<ProductBean>>(mRootView) {
                    @Override
                    protected void onSuccess(List<ProductBean> data) {
                        mRootView.onQueryProductListNew(data);
                    }
                }));
    }
}
