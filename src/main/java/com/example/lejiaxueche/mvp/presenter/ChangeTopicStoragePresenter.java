/*
 * Drives a question bank screen. It reads and sets the exam type, checks the bank version,
 * downloads exercise sets per subject, lists special exercise groups and reads rank info. Every
 * call subscribes on IO, observes on the main thread, registers with addDispose and hands its
 * result to a view callback. Loading is split between this class and the view. queryExamVersion
 * opens it with showLoading, and the two exercise downloads open it per subject through
 * onLoading(subject). None of these closes it on success. On failure each closes it with
 * hideLoading before the default ResponseObserver failure handling runs.
 */
package com.example.lejiaxueche.mvp.presenter;

import com.example.lejiaxueche.mvp.contract.ChangeTopicStorageContract;
import com.example.lejiaxueche.mvp.model.bean.exam.SpecialItemBean;
import com.example.lejiaxueche.mvp.model.bean.exam.TopicItemDetail;
import com.example.lejiaxueche.mvp.model.bean.exam.TopicStorageBean;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.RequestBody;

@ActivityScope
public class ChangeTopicStoragePresenter extends BasePresenter<ChangeTopicStorageContract.Model, ChangeTopicStorageContract.View> {
    @Inject
    public ChangeTopicStoragePresenter(ChangeTopicStorageContract.Model model, ChangeTopicStorageContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Reads the exam type without a loading indicator and passes it on as text.
     */
    public void queryExamType(RequestBody requestBody) {
        addDispose(mModel.queryExamType(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<Object>(mRootView) {
                    @Override
                    protected void onSuccess(Object data) {
                        // The type may come as a number; the screen parses it as an int.
                        mRootView.onGetExamType(ReplyData.toText(data));
                    }
                }));
    }

    /**
     * Starts the bank update: the loading shown here stays until the screen has stored the
     * questions or found them current, and closes on a failure.
     */
    public void queryExamVersion(Map<String, Object> map) {
        addDispose(mModel.queryExamVersion(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeWith(new ResponseObserver<Object>(mRootView) {
                    @Override
                    protected void onSuccess(Object data) {
                        // A null reply is passed as null rather than the text "null". Any other
                        // value becomes its string form.
                        mRootView.onGetExamVersion(data == null ? null : String.valueOf(data));
                    }

                    @Override
                    protected void onFailure(String msg) {
                        // Hiding first keeps the indicator from staying open, since nothing else
                        // on this chain closes it after an error.
                        mRootView.hideLoading();
                        super.onFailure(msg);
                    }
                }));
    }

    /**
     * The subject is carried unchanged into onLoading and onGetCertainExercises, so the view can
     * match each downloaded set to the subject that asked for it.
     */
    public void getCertainExercises(RequestBody requestBody, int subject) {
        addDispose(mModel.getCertainExercises(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> mRootView.onLoading(subject))
                .subscribeWith(new ResponseObserver<List<TopicItemDetail>>(mRootView) {
                    @Override
                    protected void onSuccess(List<TopicItemDetail> data) {
                        mRootView.onGetCertainExercises(data, subject);
                    }

                    @Override
                    protected void onFailure(String msg) {
                        // Closes the loading that onLoading opened, then falls through to the
                        // default failure path.
                        mRootView.hideLoading();
                        super.onFailure(msg);
                    }
                }));
    }

    /**
     * Follows the same flow as getCertainExercises but uses the model's common exercise call and
     * the onGetCommonExercises callback.
     */
    public void getCommonExercises(RequestBody requestBody, int subject) {
        addDispose(mModel.getCommonExercises(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> mRootView.onLoading(subject))
                .subscribeWith(new ResponseObserver<List<TopicItemDetail>>(mRootView) {
                    @Override
                    protected void onSuccess(List<TopicItemDetail> data) {
                        mRootView.onGetCommonExercises(data, subject);
                    }

                    @Override
                    protected void onFailure(String msg) {
                        mRootView.hideLoading();
                        super.onFailure(msg);
                    }
                }));
    }

    /**
     * Lists special exercise groups with no loading indicator and no failure override. The subject
     * is echoed back to the view with the list.
     */
    public void getSpecialExercise(RequestBody requestBody, int subject) {
        addDispose(mModel.getSpecialExercise(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<List<SpecialItemBean>>(mRootView) {
                    @Override
                    protected void onSuccess(List<SpecialItemBean> data) {
                        mRootView.onGetSpecialExercise(data, subject);
                    }
                }));
    }

    /**
     * The common-bank twin of getSpecialExercise, with the subject echoed to
     * onGetSpecialCommonExercise.
     */
    public void getSpecialCommonExercise(RequestBody requestBody, int subject) {
        addDispose(mModel.getSpecialCommonExercise(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<List<SpecialItemBean>>(mRootView) {
                    @Override
                    protected void onSuccess(List<SpecialItemBean> data) {
                        mRootView.onGetSpecialCommonExercise(data, subject);
                    }
                }));
    }

    /**
     * Reads rank info as a list of TopicStorageBean and passes it on as received.
     */
    public void queryRankInfo(RequestBody requestBody) {
        addDispose(mModel.queryRankInfo(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<List<TopicStorageBean>>(mRootView) {
                    @Override
                    protected void onSuccess(List<TopicStorageBean> data) {
                        mRootView.onQueryRankInfo(data);
                    }
                }));
    }

    /**
     * Saves the chosen exam type without loading. The reply is ignored, and failures take only the
     * default ResponseObserver path.
     */
    public void setExamType(RequestBody requestBody) {
        addDispose(mModel.setExamType(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<Object>(mRootView) {
                    @Override
                    protected void onSuccess(Object data) {
                        // The server only records the chosen type.
                    }
                }));
    }
}
