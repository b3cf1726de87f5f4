/*
 * Serves the practical training screen with eleven requests: training progress, two lists of
 * practice items, adding and removing a like, evaluation replies, training sign-up, long-distance
 * training content, the share reward, past reviews and a click counter. Each method builds one
 * RxJava chain that runs the model call on the IO scheduler, delivers on the Android main thread
 * and is registered with addDispose. None shows the loading indicator, so several can be in flight
 * together and answer in any order. Typed replies go to the view unchanged, while progress and the
 * click reward arrive as untyped objects unpacked through ReplyData.
 */
package com.example.lejiaxueche.mvp.presenter;

import com.example.lejiaxueche.app.data.bean.LongDistanceTrainingBean;
import com.example.lejiaxueche.app.data.bean.PracticeItemBean;
import com.example.lejiaxueche.app.data.bean.PreviousReviewBean;
import com.example.lejiaxueche.app.data.bean.TrainingSignUpBean;
import com.example.lejiaxueche.mvp.contract.PracticalCombatContract;
import com.example.lejiaxueche.mvp.model.bean.signup.SchoolEvaluateBean;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.RequestBody;

/**
 * Practical training screen: progress, the kinds of practice, evaluations and their likes, the
 * long-distance training, past reviews and the share reward.
 */
@ActivityScope
public class PracticalCombatPresenter extends BasePresenter<PracticalCombatContract.Model, PracticalCombatContract.View> {
    @Inject
    public PracticalCombatPresenter(PracticalCombatContract.Model model, PracticalCombatContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Both values are read by field name from the same untyped reply, so the view gets the
     * progress and its order id from a single response.
     */
    public void getProgress(RequestBody body) {
        addDispose(mModel.getProgress(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<Object>(mRootView) {
                    @Override
                    protected void onSuccess(Object data) {
                        // The reply holds the training progress in percent and the order it belongs
                        // to.
                        mRootView.onGetProgress(ReplyData.toInt(ReplyData.field(data, "progress")),
                                ReplyData.toText(ReplyData.field(data, "orderId")));
                    }
                }));
    }

    /**
     * Calls the model's queryPracticalList, whose name differs from this method's, and passes the
     * list to onGetPracticeList.
     */
    public void queryPracticeList(RequestBody body) {
        addDispose(mModel.queryPracticalList(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<List<PracticeItemBean>>(mRootView) {
                    @Override
                    protected void onSuccess(List<PracticeItemBean> data) {
                        mRootView.onGetPracticeList(data);
                    }
                }));
    }

    /**
     * Returns the same item type as queryPracticeList but from the model's getPracticeItem, and
     * delivers it to onGetPracticeItem instead.
     */
    public void getPracticeItem(RequestBody body) {
        addDispose(mModel.getPracticeItem(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<List<PracticeItemBean>>(mRootView) {
                    @Override
                    protected void onSuccess(List<PracticeItemBean> data) {
                        mRootView.onGetPracticeItem(data);
                    }
                }));
    }

    /**
     * Adds a like, and the reply is ignored, so onHandleAgree is called with no data.
     */
    public void insertLikeDataByType(RequestBody body) {
        addDispose(mModel.insertLikeDataByType(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<Object>(mRootView) {
                    @Override
                    protected void onSuccess(Object data) {
                        mRootView.onHandleAgree();
                    }
                }));
    }

    /**
     * Removes a like and reports through the same onHandleAgree as insertLikeDataByType, so the
     * callback carries no sign of which of the two actions succeeded.
     */
    public void deleteLikeDataByType(RequestBody body) {
        addDispose(mModel.deleteLikeDataByType(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<Object>(mRootView) {
                    @Override
                    protected void onSuccess(Object data) {
                        mRootView.onHandleAgree();
                    }
                }));
    }

    /**
     * Loads evaluation replies as SchoolEvaluateBean items and passes them to onGetPracticeReply.
     */
    public void getPracticeReply(RequestBody body) {
        addDispose(mModel.getPracticeReply(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<List<SchoolEvaluateBean>>(mRootView) {
                    @Override
                    protected void onSuccess(List<SchoolEvaluateBean> data) {
                        mRootView.onGetPracticeReply(data);
                    }
                }));
    }

    /**
     * Takes a map rather than a request body, and the TrainingSignUpBean reply goes to
     * onGetTrainingSignUp.
     */
    public void getTrainingSignUp(Map<String, Object> map) {
        addDispose(mModel.getTrainingSignUp(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<TrainingSignUpBean>(mRootView) {
                    @Override
                    protected void onSuccess(TrainingSignUpBean data) {
                        mRootView.onGetTrainingSignUp(data);
                    }
                }));
    }

    /**
     * Loads the long-distance training content and passes the bean to onGetTrainingContent.
     */
    public void getTrainingContent(RequestBody body) {
        addDispose(mModel.getTrainingContent(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<LongDistanceTrainingBean>(mRootView) {
                    @Override
                    protected void onSuccess(LongDistanceTrainingBean data) {
                        mRootView.onGetTrainingContent(data);
                    }
                }));
    }

    public void addUserPointShare(RequestBody body) {
        addDispose(mModel.addUserPointShare(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<Integer>(mRootView) {
                    @Override
                    protected void onSuccess(Integer data) {
                        // As on the ticket order screen, the int-typed conditional turns a null
                        // reward into 0 before it reaches addUserPoint, while a reply of 3 passes
                        // through as 3.
                        mRootView.addUserPoint(data == null ? 0 : data);
                    }
                }));
    }

    /**
     * Past reviews are queried with a map of parameters and passed to onGetPreviousReview as a
     * list.
     */
    public void getPreviousReview(Map<String, Object> map) {
        addDispose(mModel.getPreviousReview(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<List<PreviousReviewBean>>(mRootView) {
                    @Override
                    protected void onSuccess(List<PreviousReviewBean> data) {
                        mRootView.onGetPreviousReview(data);
                    }
                }));
    }

    /**
     * Records a click, and the untyped reply is converted by ReplyData.toInt and handed to
     * commitResult.
     */
    public void addClickNumber(RequestBody body) {
        addDispose(mModel.addClickNumber(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<Object>(mRootView) {
                    @Override
                    protected void onSuccess(Object data) {
                        // The reply is the number of points the task earned.
                        mRootView.commitResult(ReplyData.toInt(data));
                    }
                }));
    }
}
