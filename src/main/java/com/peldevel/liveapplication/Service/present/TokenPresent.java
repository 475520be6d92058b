/*
 * Turns DataManager calls into RxJava requests that run on the io scheduler and report on the
 * Android main thread to one attached TokenView: onSuccess gets the last emitted value, onError
 * gets a fixed message, and then the progress dialog is asked to close. Every subscription joins
 * one CompositeSubscription, which onStop clears and a progress cancel closes. The methods up to
 * liveStatus build this pipeline inline and, except getLogin, keep results in the shared mBook.
 * Later ones pass the manager's observable to request(), whose subscriber keeps its own result and
 * leaves the composite when it ends. The constructor, onCreate and attachView must all run before
 * any request.
 */
package com.peldevel.liveapplication.Service.present;

import android.content.Context;
import android.content.Intent;

import com.peldevel.liveapplication.Service.ProgressCancelListener;
import com.peldevel.liveapplication.Service.ProgressHandler;
import com.peldevel.liveapplication.Service.manager.DataManager;
import com.peldevel.liveapplication.Service.view.TokenView;
import com.peldevel.liveapplication.Service.view.View;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Each request method has the same shape: take a body, ask the manager for an observable,
 * subscribe, and hold the subscription in the composite. The lifecycle callbacks and the cancel
 * callback only manage that composite and the view.
 */
public class TokenPresent<T> implements Presenter,ProgressCancelListener {

    /**
     * Used once by the constructor for the progress handler, and again by each onCreate to build a
     * new DataManager.
     */
    private Context mContext;
    /**
     * The only receiver of every result and error, and only attachView writes it. Each callback
     * calls it without a null check, so attachView must run before the first result reaches the
     * main thread. Attaching a new view redirects the results of requests still in flight.
     */
    private TokenView mBookView;
    /**
     * Null until onCreate. Every request method calls it directly, so a request made before
     * onCreate throws a NullPointerException on the calling thread.
     */
    private DataManager manager;
    /**
     * Holds the value emitted most recently by any request other than getLogin and those sent
     * through request(), whose observers keep their own. Those requests share it and nothing
     * clears it, so a request that completes without emitting still hands the previous request's
     * value to onSuccess.
     */
    private Object mBook;
    /**
     * Built once in the constructor and set to null by the first dismissal. Nothing in this class
     * builds another, so from then on both dialog helpers do nothing.
     */
    private ProgressHandler mProgressHandler;
    /**
     * Created in onCreate. onStop only clears it. Once onProgressCanceled unsubscribes it, it
     * stays unsubscribed until onCreate replaces it.
     */
    private CompositeSubscription mCompositeSubscription;

    // message 0 asks the handler to show the progress dialog
    private void showProgressDialog() {
        // The null check turns both helpers into no-ops once the first dismissal has dropped the
        // handler.
        if (mProgressHandler != null) {
            // sendToTarget queues the message for the handler's own looper instead of acting here,
            // so the dialog changes on that looper's thread whichever thread calls this.
            mProgressHandler.obtainMessage(0).sendToTarget();
        }
    }

    // message 1 asks the handler to dismiss the progress dialog; the handler is dropped afterwards
    private void disMissProgressDialog() {
        if (mProgressHandler != null) {
            mProgressHandler.obtainMessage(1).sendToTarget();
            // Dropping the handler makes the first request to end the only one that dismisses.
            // With getinfo and index both in flight, whichever ends first sends message 1, and the
            // other finds the handler null and sends nothing.
            mProgressHandler = null;
        }
    }



    /**
     * Leaves manager and the composite null, so onCreate has to follow before any request, onStop
     * or cancel.
     */
    public TokenPresent(Context mContext){
        this.mContext = mContext;
        // Hands this presenter, as a ProgressCancelListener, to the handler together with the
        // context.
        mProgressHandler = new ProgressHandler(mContext, this, true);
    }

    /**
     * The intent is ignored; no state in this presenter comes from it.
     */
    @Override
    public void attachIncomingIntent(Intent intent) {

    }

    /**
     * Calling it again swaps in a new manager and a new composite without clearing the old one.
     * Requests started earlier keep running and still deliver to the view, but neither onStop nor
     * a cancel can reach them any more.
     */
    @Override
    public void onCreate() {
        manager = new DataManager(mContext);
        // A fresh composite is needed after onProgressCanceled. An unsubscribed CompositeSubscription stays
        // unsubscribed and unsubscribes anything added to it straight away.
        mCompositeSubscription = new CompositeSubscription();
    }

    /**
     * Starting adds no work; requests run only when a request method is called.
     */
    @Override
    public void onStart() {

    }

    /**
     * Pausing leaves every request in flight running, and their callbacks still reach the view.
     * Only onStop and onProgressCanceled stop them.
     */
    @Override
    public void pause() {

    }

    @Override
    public void onStop() {
        // The inline methods never take their finished handles out, so after any of them has run
        // this stays true until clear. Clearing those finished handles only empties the set. When
        // the set is already empty, the call is skipped.
        if (mCompositeSubscription.hasSubscriptions()){
            // clear unsubscribes the requests in flight but leaves the composite open, so requests
            // made later still run normally. Unsubscribed requests call none
            // of their observer methods, so neither the view callback nor the dismiss message is
            // sent for them.
            mCompositeSubscription.clear();
        }
    }

    /**
     * The cast ties this presenter to TokenView: attaching any other View throws
     * ClassCastException here. Attaching again sends the results of requests still in flight to
     * the newer view.
     */
    @Override
    public void attachView(View view) {
        mBookView = (TokenView) view;
    }

    /**
     * Sends the login body through the manager. Every request method below repeats this pipeline,
     * and the notes here apply to all of them, except that the others share the presenter's mBook.
     */
    public void getLogin(RequestBody body){
        // subscribeOn moves the manager's work to the io pool, so the caller's thread is not
        // blocked. observeOn hands every callback to the main thread, where the view can be
        // touched. The returned Subscription is the handle the composite keeps for cancelling.
        Subscription subscription = manager.getLogin(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    // Shadows the presenter's field, so the login result is kept apart from the
                    // value the other inline methods share. A leftover value from them can never
                    // reach the view as a login result.
                    private Object mBook;

                    @Override
                    public void onCompleted() {
                        // The view hears of success only once the stream completes, and it gets
                        // the last value this request emitted. Values emitted by other requests
                        // do not reach it.
                        // onSuccess is skipped when this request emitted nothing.
                        if (mBook != null){
                            mBookView.onSuccess(mBook);
                        }
                        // Runs after onSuccess, so the view handles the result while the dialog is
                        // still showing. It dismisses only if no earlier request has already
                        // dropped the handler.
                        disMissProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // printStackTrace only writes to the log. The Throwable is not passed on,
                        // so the view sees the same fixed message for every kind of failure.
                        e.printStackTrace();
                        mBookView.onError("请求失败！！");
                        // A failed request takes the same dismissal path as a success, so the
                        // dialog is asked to close either way.
                        disMissProgressDialog();
                    }

                    @Override
                    public void onNext(Object object) {
                        // Overwritten on each emission. A stream emitting A then B hands only B to
                        // onSuccess; a stream that fails after emitting A reports only the error,
                        // and A is dropped.
                        mBook = object;
                    }
                });
        // Adding after subscribe is in time because the callbacks are posted to the main thread:
        // when this runs on the main thread, the add happens before any callback. The handle is
        // not removed when the request ends, so it stays in the composite until onStop clears it
        // or the composite is closed.
        mCompositeSubscription.add(subscription);
    }

    /**
     * getinfo
     * @Param map
     */
    public void getinfo(Map<String,String> map){
        // The only inline method that takes a map of strings instead of a body; the map goes to
        // the manager as given.
        Subscription subscription = manager.getinfo(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onCompleted() {
                        // Reads the shared field. If index stores X and completes, and getinfo
                        // then completes without emitting, this sends X to the view a second time,
                        // now as getinfo's result.
                        if (mBook != null){
                            mBookView.onSuccess(mBook);
                        }
                        disMissProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // If this request emitted Y before failing, Y stays in the shared field.
                        // The next sharing request that completes without emitting then hands Y to
                        // onSuccess.
                        mBookView.onError("请求失败！！");
                        disMissProgressDialog();
                    }

                    @Override
                    public void onNext(Object object) {
                        // Writes the field that every inline method except getLogin reads, so with
                        // two such requests in flight the one completing last may report the
                        // other's value. For example, index stores X, square stores Y, then index
                        // completes and onSuccess gets Y; square completes and onSuccess gets Y
                        // again.
                        mBook = object;
                    }
                });
        mCompositeSubscription.add(subscription);
    }

    /**
     * app登出
     * @Param map
     */
    public void getAppLogout(Map<String,String> map){
        // Its result arrives through the same onSuccess(Object) as every other call. The view can
        // tell it apart only by inspecting the value or by knowing which request it issued last.
        Subscription subscription = manager.getAppLogout(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onCompleted() {
                        if (mBook != null){
                            mBookView.onSuccess(mBook);
                        }
                        disMissProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        mBookView.onError("请求失败！！");
                        disMissProgressDialog();
                    }

                    @Override
                    public void onNext(Object object) {
                        mBook = object;
                    }
                });
        mCompositeSubscription.add(subscription);
    }


    /**
     * 短信验证码获取
     * @Param body
     */
    public void getsendCode(RequestBody body){
        // Nothing here stops a second call while the first is in flight. Each call adds its own
        // subscription, and each completion triggers its own onSuccess.
        Subscription subscription = manager.getsendCode(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onCompleted() {
                        if (mBook != null){
                            mBookView.onSuccess(mBook);
                        }
                        disMissProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        mBookView.onError("请求失败！！");
                        disMissProgressDialog();
                    }

                    @Override
                    public void onNext(Object object) {
                        mBook = object;
                    }
                });
        mCompositeSubscription.add(subscription);
    }


    /**
     * 开始直播
     * @Param body
     */
    public void applyStartLive(RequestBody body){
        // Completion order, not call order, decides which onSuccess arrives first. Calling
        // preApplyStartLive and then applyStartLive gives two callbacks in whatever order the two
        // calls finish, both reading the shared field.
        Subscription subscription = manager.applyStartLive(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onCompleted() {
                        if (mBook != null){
                            mBookView.onSuccess(mBook);
                        }
                        disMissProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        mBookView.onError("请求失败！！");
                        disMissProgressDialog();
                    }

                    @Override
                    public void onNext(Object object) {
                        mBook = object;
                    }
                });
        mCompositeSubscription.add(subscription);
    }

    /**
     * 直播前接口
     * @Param body
     */
    public void preApplyStartLive(RequestBody body){
        Subscription subscription = manager.preApplyStartLive(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onCompleted() {
                        if (mBook != null){
                            mBookView.onSuccess(mBook);
                        }
                        disMissProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        mBookView.onError("请求失败！！");
                        disMissProgressDialog();
                    }

                    @Override
                    public void onNext(Object object) {
                        mBook = object;
                    }
                });
        mCompositeSubscription.add(subscription);
    }


    /**
     * 关播事件通知
     * @Param body
     */
    public void liveEventNotify(RequestBody body){
        // If onStop clears the composite while this is in flight, the view hears nothing for it.
        // Any value it already emitted stays in the shared field.
        Subscription subscription = manager.liveEventNotify(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onCompleted() {
                        if (mBook != null){
                            mBookView.onSuccess(mBook);
                        }
                        disMissProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        mBookView.onError("请求失败！！");
                        disMissProgressDialog();
                    }

                    @Override
                    public void onNext(Object object) {
                        mBook = object;
                    }
                });
        mCompositeSubscription.add(subscription);
    }


    /**
     * 在线client列表
     * @Param body
     */
    public void vistorList(RequestBody body){
        // Each inline method builds its own anonymous observer. The only state that passes between
        // them is the shared field and the single progress handler that the first dismissal drops.
        Subscription subscription = manager.vistorList(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onCompleted() {
                        if (mBook != null){
                            mBookView.onSuccess(mBook);
                        }
                        disMissProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        mBookView.onError("请求失败！！");
                        disMissProgressDialog();
                    }

                    @Override
                    public void onNext(Object object) {
                        mBook = object;
                    }
                });
        mCompositeSubscription.add(subscription);
    }


    /**
     * 进直播间
     * @Param body
     */
    public void liveRoom(RequestBody body){
        // The body goes to the manager unchanged; this presenter never reads or builds request
        // bodies.
        Subscription subscription = manager.liveRoom(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onCompleted() {
                        if (mBook != null){
                            mBookView.onSuccess(mBook);
                        }
                        disMissProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        mBookView.onError("请求失败！！");
                        disMissProgressDialog();
                    }

                    @Override
                    public void onNext(Object object) {
                        mBook = object;
                    }
                });
        mCompositeSubscription.add(subscription);
    }


    /**
     * 正在直播间列表
     * @Param body
     */
    public void liveRoomList(RequestBody body){
        Subscription subscription = manager.liveRoomList(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onCompleted() {
                        if (mBook != null){
                            mBookView.onSuccess(mBook);
                        }
                        disMissProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        mBookView.onError("请求失败！！");
                        disMissProgressDialog();
                    }

                    @Override
                    public void onNext(Object object) {
                        mBook = object;
                    }
                });
        mCompositeSubscription.add(subscription);
    }

    /**
     * PK在线对手列表
     * @Param body
     */
    public void pkOpponentList(RequestBody body){
        Subscription subscription = manager.pkOpponentList(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onCompleted() {
                        if (mBook != null){
                            mBookView.onSuccess(mBook);
                        }
                        disMissProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        mBookView.onError("请求失败！！");
                        disMissProgressDialog();
                    }

                    @Override
                    public void onNext(Object object) {
                        mBook = object;
                    }
                });
        mCompositeSubscription.add(subscription);
    }


    /**
     * pk邀请连麦
     * @Param body
     */
    public void pkRequest(RequestBody body){
        // pkRequest and pkInvite differ only in the manager method they call. Both write the
        // shared field and reach the view the same way.
        Subscription subscription = manager.pkRequest(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onCompleted() {
                        if (mBook != null){
                            mBookView.onSuccess(mBook);
                        }
                        disMissProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        mBookView.onError("请求失败！！");
                        disMissProgressDialog();
                    }

                    @Override
                    public void onNext(Object object) {
                        mBook = object;
                    }
                });
        mCompositeSubscription.add(subscription);
    }


    /**
     * pk邀请连麦
     * @Param body
     */
    public void pkInvite(RequestBody body){
        Subscription subscription = manager.pkInvite(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onCompleted() {
                        if (mBook != null){
                            mBookView.onSuccess(mBook);
                        }
                        disMissProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        mBookView.onError("请求失败！！");
                        disMissProgressDialog();
                    }

                    @Override
                    public void onNext(Object object) {
                        mBook = object;
                    }
                });
        mCompositeSubscription.add(subscription);
    }


    /**
     * 首页
     * @Param body
     */
    public void index(RequestBody body){
        // Each call adds a new handle to the composite and none is removed, so three calls leave
        // three handles in the set until onStop clears it.
        Subscription subscription = manager.index(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onCompleted() {
                        if (mBook != null){
                            mBookView.onSuccess(mBook);
                        }
                        disMissProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        mBookView.onError("请求失败！！");
                        disMissProgressDialog();
                    }

                    @Override
                    public void onNext(Object object) {
                        mBook = object;
                    }
                });
        mCompositeSubscription.add(subscription);
    }


    /**
     * 广场
     * @Param body
     */
    public void square(RequestBody body){
        Subscription subscription = manager.square(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onCompleted() {
                        if (mBook != null){
                            mBookView.onSuccess(mBook);
                        }
                        disMissProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        mBookView.onError("请求失败！！");
                        disMissProgressDialog();
                    }

                    @Override
                    public void onNext(Object object) {
                        mBook = object;
                    }
                });
        mCompositeSubscription.add(subscription);
    }


    /**
     * 个人中心
     * @Param body
     */
    public void personal(RequestBody body){
        Subscription subscription = manager.personal(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onCompleted() {
                        if (mBook != null){
                            mBookView.onSuccess(mBook);
                        }
                        disMissProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        mBookView.onError("请求失败！！");
                        disMissProgressDialog();
                    }

                    @Override
                    public void onNext(Object object) {
                        mBook = object;
                    }
                });
        mCompositeSubscription.add(subscription);
    }


    /**
     * 获取用户TXSig
     * @Param body
     */
    public void userSig(RequestBody body){
        // The view gets the value exactly as emitted, with no unwrapping or checking here. Any
        // structure in the reply is left for the view to read.
        Subscription subscription = manager.userSig(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onCompleted() {
                        if (mBook != null){
                            mBookView.onSuccess(mBook);
                        }
                        disMissProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        mBookView.onError("请求失败！！");
                        disMissProgressDialog();
                    }

                    @Override
                    public void onNext(Object object) {
                        mBook = object;
                    }
                });
        mCompositeSubscription.add(subscription);
    }


    /**
     * 个人信息
     * @Param body
     */
    public void baseInfo(RequestBody body){
        Subscription subscription = manager.baseInfo(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onCompleted() {
                        if (mBook != null){
                            mBookView.onSuccess(mBook);
                        }
                        disMissProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        mBookView.onError("请求失败！！");
                        disMissProgressDialog();
                    }

                    @Override
                    public void onNext(Object object) {
                        mBook = object;
                    }
                });
        mCompositeSubscription.add(subscription);
    }


    /**
     * updateBaseInfo
     * @Param body
     */
    public void updateBaseInfo(RequestBody body){
        // Consider updateBaseInfo followed by baseInfo: if the update completes without emitting,
        // its onSuccess receives whatever the shared field held, possibly an earlier baseInfo
        // result.
        Subscription subscription = manager.updateBaseInfo(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onCompleted() {
                        if (mBook != null){
                            mBookView.onSuccess(mBook);
                        }
                        disMissProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        mBookView.onError("请求失败！！");
                        disMissProgressDialog();
                    }

                    @Override
                    public void onNext(Object object) {
                        mBook = object;
                    }
                });
        mCompositeSubscription.add(subscription);
    }


    /**
     * 获取地理信息
     * @Param body
     */
    public void city(RequestBody body){
        Subscription subscription = manager.city(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onCompleted() {
                        if (mBook != null){
                            mBookView.onSuccess(mBook);
                        }
                        disMissProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        mBookView.onError("请求失败！！");
                        disMissProgressDialog();
                    }

                    @Override
                    public void onNext(Object object) {
                        mBook = object;
                    }
                });
        mCompositeSubscription.add(subscription);
    }


    /**
     * 获取标签列表
     * @Param body
     */
    public void tagList(RequestBody body){
        Subscription subscription = manager.tagList(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onCompleted() {
                        if (mBook != null){
                            mBookView.onSuccess(mBook);
                        }
                        disMissProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        mBookView.onError("请求失败！！");
                        disMissProgressDialog();
                    }

                    @Override
                    public void onNext(Object object) {
                        mBook = object;
                    }
                });
        mCompositeSubscription.add(subscription);
    }




    /**
     * upload
     * @Param body
     */
    public void upload(RequestBody body){
        // Sends a RequestBody through the inline pipeline. upload2 further down takes a multipart
        // part and goes through request(), so the two report results by different paths.
        Subscription subscription = manager.upload(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onCompleted() {
                        if (mBook != null){
                            mBookView.onSuccess(mBook);
                        }
                        disMissProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        mBookView.onError("请求失败！！");
                        disMissProgressDialog();
                    }

                    @Override
                    public void onNext(Object object) {
                        mBook = object;
                    }
                });
        mCompositeSubscription.add(subscription);
    }


    /**
     * 请求视频验证
     * @Param body
     */
    public void verifyToken(RequestBody body){
        // verifyToken and verifyResult are independent calls here, and nothing makes verifyResult
        // wait for verifyToken. A caller that needs that order must wait for the first onSuccess
        // before issuing the second.
        Subscription subscription = manager.verifyToken(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onCompleted() {
                        if (mBook != null){
                            mBookView.onSuccess(mBook);
                        }
                        disMissProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        mBookView.onError("请求失败！！");
                        disMissProgressDialog();
                    }

                    @Override
                    public void onNext(Object object) {
                        mBook = object;
                    }
                });
        mCompositeSubscription.add(subscription);
    }


    /**
     * 验证视频结果
     * @Param body
     */
    public void verifyResult(RequestBody body){
        Subscription subscription = manager.verifyResult(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onCompleted() {
                        if (mBook != null){
                            mBookView.onSuccess(mBook);
                        }
                        disMissProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        mBookView.onError("请求失败！！");
                        disMissProgressDialog();
                    }

                    @Override
                    public void onNext(Object object) {
                        mBook = object;
                    }
                });
        mCompositeSubscription.add(subscription);
    }


    /**
     * 个人展示页
     * @Param body
     */
    public void personalPage(RequestBody body){
        Subscription subscription = manager.personalPage(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onCompleted() {
                        if (mBook != null){
                            mBookView.onSuccess(mBook);
                        }
                        disMissProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        mBookView.onError("请求失败！！");
                        disMissProgressDialog();
                    }

                    @Override
                    public void onNext(Object object) {
                        mBook = object;
                    }
                });
        mCompositeSubscription.add(subscription);
    }


    /**
     * 充值列表
     * @Param body
     */
    public void rechargeList(RequestBody body){
        Subscription subscription = manager.rechargeList(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onCompleted() {
                        if (mBook != null){
                            mBookView.onSuccess(mBook);
                        }
                        disMissProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        mBookView.onError("请求失败！！");
                        disMissProgressDialog();
                    }

                    @Override
                    public void onNext(Object object) {
                        mBook = object;
                    }
                });
        mCompositeSubscription.add(subscription);
    }


    /**
     * 礼物列表
     * @Param body
     */
    public void giftList(RequestBody body){
        Subscription subscription = manager.giftList(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onCompleted() {
                        if (mBook != null){
                            mBookView.onSuccess(mBook);
                        }
                        disMissProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        mBookView.onError("请求失败！！");
                        disMissProgressDialog();
                    }

                    @Override
                    public void onNext(Object object) {
                        mBook = object;
                    }
                });
        mCompositeSubscription.add(subscription);
    }


    /**
     * 赠送礼物
     * @Param body
     */
    public void sendGift(RequestBody body){
        // Each call is a separate request with its own handle. Two quick sendGift calls send two
        // bodies and produce two onSuccess or onError callbacks.
        Subscription subscription = manager.sendGift(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onCompleted() {
                        if (mBook != null){
                            mBookView.onSuccess(mBook);
                        }
                        disMissProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        mBookView.onError("请求失败！！");
                        disMissProgressDialog();
                    }

                    @Override
                    public void onNext(Object object) {
                        mBook = object;
                    }
                });
        mCompositeSubscription.add(subscription);
    }


    /**
     * 用户关注
     * @Param body
     */
    public void attention(RequestBody body){
        Subscription subscription = manager.attention(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onCompleted() {
                        if (mBook != null){
                            mBookView.onSuccess(mBook);
                        }
                        disMissProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        mBookView.onError("请求失败！！");
                        disMissProgressDialog();
                    }

                    @Override
                    public void onNext(Object object) {
                        mBook = object;
                    }
                });
        mCompositeSubscription.add(subscription);
    }

    /**
     * Shares the field with rechargeCallback. If createRechargeOrder emits order O and
     * rechargeCallback then completes without emitting, the view receives O again from the
     * callback request.
     */
    public void createRechargeOrder(RequestBody body){
        Subscription subscription = manager.createRechargeOrder(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onCompleted() {
                        if (mBook != null){
                            mBookView.onSuccess(mBook);
                        }
                        disMissProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        mBookView.onError("请求失败！！");
                        disMissProgressDialog();
                    }

                    @Override
                    public void onNext(Object object) {
                        mBook = object;
                    }
                });
        mCompositeSubscription.add(subscription);
    }

    public void rechargeCallback(RequestBody body){
        Subscription subscription = manager.rechargeCallback(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onCompleted() {
                        if (mBook != null){
                            mBookView.onSuccess(mBook);
                        }
                        disMissProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        mBookView.onError("请求失败！！");
                        disMissProgressDialog();
                    }

                    @Override
                    public void onNext(Object object) {
                        mBook = object;
                    }
                });
        mCompositeSubscription.add(subscription);
    }
    /**
     * 用户简介
     * @Param body
     */
    public void userBief(RequestBody body){
        Subscription subscription = manager.userBief(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onCompleted() {
                        if (mBook != null){
                            mBookView.onSuccess(mBook);
                        }
                        disMissProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        mBookView.onError("请求失败！！");
                        disMissProgressDialog();
                    }

                    @Override
                    public void onNext(Object object) {
                        mBook = object;
                    }
                });
        mCompositeSubscription.add(subscription);
    }
    /**
     * 举报类别
     * @Param body
     */
    public void reportCate(RequestBody body){
        Subscription subscription = manager.reportCate(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onCompleted() {
                        if (mBook != null){
                            mBookView.onSuccess(mBook);
                        }
                        disMissProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        mBookView.onError("请求失败！！");
                        disMissProgressDialog();
                    }

                    @Override
                    public void onNext(Object object) {
                        mBook = object;
                    }
                });
        mCompositeSubscription.add(subscription);
    }

    public void doReport(RequestBody body){
        Subscription subscription = manager.doReport(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onCompleted() {
                        if (mBook != null){
                            mBookView.onSuccess(mBook);
                        }
                        disMissProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        mBookView.onError("请求失败！！");
                        disMissProgressDialog();
                    }

                    @Override
                    public void onNext(Object object) {
                        mBook = object;
                    }
                });
        mCompositeSubscription.add(subscription);
    }
    /**
     * 版本更新检测
     * @Param body
     */
    public void versionCheck(RequestBody body){
        // If this runs before other requests, its ending dismisses the dialog and drops the
        // handler. Requests started later can then no longer show or hide the dialog.
        Subscription subscription = manager.versionCheck(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onCompleted() {
                        if (mBook != null){
                            mBookView.onSuccess(mBook);
                        }
                        disMissProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        mBookView.onError("请求失败！！");
                        disMissProgressDialog();
                    }

                    @Override
                    public void onNext(Object object) {
                        mBook = object;
                    }
                });
        mCompositeSubscription.add(subscription);
    }
    /**
     * 搜索
     * @param body
     */
    public void search(RequestBody body){
        Subscription subscription = manager.search(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onCompleted() {
                        if (mBook != null){
                            mBookView.onSuccess(mBook);
                        }
                        disMissProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        mBookView.onError("请求失败！！");
                        disMissProgressDialog();
                    }

                    @Override
                    public void onNext(Object object) {
                        mBook = object;
                    }
                });
        mCompositeSubscription.add(subscription);
    }

    /**
     * Calling doSearch again before the previous call ends leaves both running. Each completion
     * reports the shared field's latest value, so an older search can report a newer search's
     * result.
     */
    public void doSearch(RequestBody body){
        Subscription subscription = manager.doSearch(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onCompleted() {
                        if (mBook != null){
                            mBookView.onSuccess(mBook);
                        }
                        disMissProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        mBookView.onError("请求失败！！");
                        disMissProgressDialog();
                    }

                    @Override
                    public void onNext(Object object) {
                        mBook = object;
                    }
                });
        mCompositeSubscription.add(subscription);
    }

    public void protocol(RequestBody body){
        Subscription subscription = manager.protocol(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onCompleted() {
                        if (mBook != null){
                            mBookView.onSuccess(mBook);
                        }
                        disMissProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        mBookView.onError("请求失败！！");
                        disMissProgressDialog();
                    }

                    @Override
                    public void onNext(Object object) {
                        mBook = object;
                    }
                });
        mCompositeSubscription.add(subscription);
    }

    public void pkSearch(RequestBody body){
        Subscription subscription = manager.pkSearch(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onCompleted() {
                        if (mBook != null){
                            mBookView.onSuccess(mBook);
                        }
                        disMissProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        mBookView.onError("请求失败！！");
                        disMissProgressDialog();
                    }

                    @Override
                    public void onNext(Object object) {
                        mBook = object;
                    }
                });
        mCompositeSubscription.add(subscription);
    }

    public void pkGiftNum(RequestBody body){
        Subscription subscription = manager.pkGiftNum(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onCompleted() {
                        if (mBook != null){
                            mBookView.onSuccess(mBook);
                        }
                        disMissProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        mBookView.onError("请求失败！！");
                        disMissProgressDialog();
                    }

                    @Override
                    public void onNext(Object object) {
                        mBook = object;
                    }
                });
        mCompositeSubscription.add(subscription);
    }

    public void pkRoomInfo(RequestBody body){
        Subscription subscription = manager.pkRoomInfo(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onCompleted() {
                        if (mBook != null){
                            mBookView.onSuccess(mBook);
                        }
                        disMissProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        mBookView.onError("请求失败！！");
                        disMissProgressDialog();
                    }

                    @Override
                    public void onNext(Object object) {
                        mBook = object;
                    }
                });
        mCompositeSubscription.add(subscription);
    }

    /**
     * Same pipeline as getLogin. If it is called after onProgressCanceled without a new onCreate,
     * it is unsubscribed as soon as it is added.
     */
    public void myList(RequestBody body){
        Subscription subscription = manager.myList(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onCompleted() {
                        if (mBook != null){
                            mBookView.onSuccess(mBook);
                        }
                        disMissProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        mBookView.onError("请求失败！！");
                        disMissProgressDialog();
                    }

                    @Override
                    public void onNext(Object object) {
                        mBook = object;
                    }
                });
        mCompositeSubscription.add(subscription);
    }

    public void setting(RequestBody body){
        Subscription subscription = manager.setting(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onCompleted() {
                        if (mBook != null){
                            mBookView.onSuccess(mBook);
                        }
                        disMissProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        mBookView.onError("请求失败！！");
                        disMissProgressDialog();
                    }

                    @Override
                    public void onNext(Object object) {
                        mBook = object;
                    }
                });
        mCompositeSubscription.add(subscription);
    }
    /**
     * 全部主播列表
     * @Param body
     */
    public void vistorAllList(RequestBody body){
        Subscription subscription = manager.vistorAllList(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onCompleted() {
                        if (mBook != null){
                            mBookView.onSuccess(mBook);
                        }
                        disMissProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        mBookView.onError("请求失败！！");
                        disMissProgressDialog();
                    }

                    @Override
                    public void onNext(Object object) {
                        mBook = object;
                    }
                });
        mCompositeSubscription.add(subscription);
    }

    public void appConfig(RequestBody body){
        Subscription subscription = manager.appConfig(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onCompleted() {
                        if (mBook != null){
                            mBookView.onSuccess(mBook);
                        }
                        disMissProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        mBookView.onError("请求失败！！");
                        disMissProgressDialog();
                    }

                    @Override
                    public void onNext(Object object) {
                        mBook = object;
                    }
                });
        mCompositeSubscription.add(subscription);
    }

    public void shareInfo(RequestBody body){
        Subscription subscription = manager.shareInfo(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onCompleted() {
                        if (mBook != null){
                            mBookView.onSuccess(mBook);
                        }
                        disMissProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        mBookView.onError("请求失败！！");
                        disMissProgressDialog();
                    }

                    @Override
                    public void onNext(Object object) {
                        mBook = object;
                    }
                });
        mCompositeSubscription.add(subscription);
    }

    /**
     * Only a network call; it does not unsubscribe or clear any request held by this presenter.
     */
    public void pkUnnormalCancel(RequestBody body){
        Subscription subscription = manager.pkUnnormalCancel(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onCompleted() {
                        if (mBook != null){
                            mBookView.onSuccess(mBook);
                        }
                        disMissProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        mBookView.onError("请求失败！！");
                        disMissProgressDialog();
                    }

                    @Override
                    public void onNext(Object object) {
                        mBook = object;
                    }
                });
        mCompositeSubscription.add(subscription);
    }

    /**
     * PK邀请码
     * @Param body
     */
    public void checkInviteCode(RequestBody body){
        Subscription subscription = manager.checkInviteCode(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onCompleted() {
                        if (mBook != null){
                            mBookView.onSuccess(mBook);
                        }
                        disMissProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        mBookView.onError("请求失败！！");
                        disMissProgressDialog();
                    }

                    @Override
                    public void onNext(Object object) {
                        mBook = object;
                    }
                });
        mCompositeSubscription.add(subscription);
    }


    public void youngerVideoList(RequestBody body){
        Subscription subscription = manager.youngerVideoList(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onCompleted() {
                        if (mBook != null){
                            mBookView.onSuccess(mBook);
                        }
                        disMissProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        mBookView.onError("请求失败！！");
                        disMissProgressDialog();
                    }

                    @Override
                    public void onNext(Object object) {
                        mBook = object;
                    }
                });
        mCompositeSubscription.add(subscription);
    }


    /**
     * getLiveStatus
     * @Param body
     */
    public void liveStatus(RequestBody body){
        // The last method built inline. Every method from here on delegates to request(), whose
        // subscriber keeps its own result.
        Subscription subscription = manager.liveStatus(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onCompleted() {
                        if (mBook != null){
                            mBookView.onSuccess(mBook);
                        }
                        disMissProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        mBookView.onError("请求失败！！");
                        disMissProgressDialog();
                    }

                    @Override
                    public void onNext(Object object) {
                        mBook = object;
                    }
                });
        mCompositeSubscription.add(subscription);
    }

    /**
     * The pipeline of getLogin for the request methods below: the result reaches the attached
     * view's onSuccess or onError on the main thread, and the subscription joins the composite.
     */
    private void request(Observable<Object> observable){
        // A Subscriber rather than a plain Observer, so the same object is both the callback and
        // the handle the composite holds. That is what lets remove(this) find it.
        Subscriber<Object> subscriber = new Subscriber<Object>() {
                    // Private to this subscriber, so results from the wrappers never mix with each
                    // other or with the shared field of the inline methods.
                    private Object mBook;

                    @Override
                    public void onCompleted() {
                        // In RxJava 1, CompositeSubscription.remove also unsubscribes the
                        // subscriber it removes. The set therefore shrinks as these requests end,
                        // unlike the inline methods, whose handles stay.
                        mCompositeSubscription.remove(this);
                        // Checks only this request's own value. An empty completion sends nothing,
                        // unlike the inline methods, which may resend the shared field.
                        if (mBook != null){
                            mBookView.onSuccess(mBook);
                        }
                        disMissProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The same removal on failure, so a failed request leaves no entry behind
                        // either.
                        mCompositeSubscription.remove(this);
                        e.printStackTrace();
                        mBookView.onError("请求失败！！");
                        disMissProgressDialog();
                    }

                    @Override
                    public void onNext(Object object) {
                        // Keeps only the last emission, as getLogin does.
                        mBook = object;
                    }
                };
        // Subscribing here starts the manager's call. subscribeOn and observeOn give the same
        // thread split as the inline methods.
        observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
        // When request runs on the main thread, the callbacks are posted there, so this add comes
        // before the subscriber can remove itself. After onProgressCanceled has closed the
        // composite, add unsubscribes the subscriber at once, and none of its callbacks run.
        mCompositeSubscription.add(subscriber);
    }

    /**
     * Each wrapper only chooses which manager call to make. Threading, callbacks, dismissal and
     * composite bookkeeping all come from request(), so changing that method changes every wrapper
     * below at once.
     */
    public void addComment(RequestBody body){
        request(manager.addComment(body));
    }

    public void addContent(RequestBody body){
        request(manager.addContent(body));
    }

    public void advertBanner(RequestBody body){
        request(manager.advertBanner(body));
    }

    public void anchorDetail(RequestBody body){
        request(manager.anchorDetail(body));
    }

    public void anchorIncome(RequestBody body){
        request(manager.anchorIncome(body));
    }

    public void anchorIncomeList(RequestBody body){
        request(manager.anchorIncomeList(body));
    }

    public void anchorInviteJoinRoom(RequestBody body){
        request(manager.anchorInviteJoinRoom(body));
    }

    public void anchorStartBid(RequestBody body){
        request(manager.anchorStartBid(body));
    }

    public void appNotifyMessage(RequestBody body){
        request(manager.appNotifyMessage(body));
    }

    public void appPayTypeConfig(RequestBody body){
        request(manager.appPayTypeConfig(body));
    }

    public void appSwitchConfig(RequestBody body){
        request(manager.appSwitchConfig(body));
    }

    public void applyForLiving(RequestBody body){
        request(manager.applyForLiving(body));
    }

    public void applyPrivateMeeting(RequestBody body){
        request(manager.applyPrivateMeeting(body));
    }

    public void askForMeetingList(RequestBody body){
        request(manager.askForMeetingList(body));
    }

    public void authCenter(RequestBody body){
        request(manager.authCenter(body));
    }

    public void bid(RequestBody body){
        request(manager.bid(body));
    }

    public void bidGuestList(RequestBody body){
        request(manager.bidGuestList(body));
    }

    public void bidResult(RequestBody body){
        request(manager.bidResult(body));
    }

    public void bindClientId(RequestBody body){
        request(manager.bindClientId(body));
    }

    public void bindPhone(RequestBody body){
        request(manager.bindPhone(body));
    }

    public void blockUser(RequestBody body){
        request(manager.blockUser(body));
    }

    public void buyGuard(RequestBody body){
        request(manager.buyGuard(body));
    }

    public void buyVip(RequestBody body){
        request(manager.buyVip(body));
    }

    /**
     * Sends a request like any other wrapper. It neither clears nor unsubscribes the composite, so
     * requests in flight are unaffected.
     */
    public void cancel(RequestBody body){
        request(manager.cancel(body));
    }

    public void cancelAskForMeeting(RequestBody body){
        request(manager.cancelAskForMeeting(body));
    }

    public void cancelWaiting(RequestBody body){
        request(manager.cancelWaiting(body));
    }

    /**
     * checkBalanceIsEnough and a later buyVip run independently. A caller that wants the check to
     * finish first must wait for its onSuccess before calling buyVip.
     */
    public void checkBalanceIsEnough(RequestBody body){
        request(manager.checkBalanceIsEnough(body));
    }

    public void checkCanMeeting(RequestBody body){
        request(manager.checkCanMeeting(body));
    }

    public void checkLiveRoom(RequestBody body){
        request(manager.checkLiveRoom(body));
    }

    public void checkPhoneBind(RequestBody body){
        request(manager.checkPhoneBind(body));
    }

    public void checkPhoneCode(RequestBody body){
        request(manager.checkPhoneCode(body));
    }

    public void checkUserIsInRtcRoom(RequestBody body){
        request(manager.checkUserIsInRtcRoom(body));
    }

    public void checkVip(RequestBody body){
        request(manager.checkVip(body));
    }

    public void clipCardUserList(RequestBody body){
        request(manager.clipCardUserList(body));
    }

    public void completeMeeting(RequestBody body){
        request(manager.completeMeeting(body));
    }

    public void createGroup(RequestBody body){
        request(manager.createGroup(body));
    }

    public void createVipOrder(RequestBody body){
        request(manager.createVipOrder(body));
    }

    public void dealRecord(RequestBody body){
        request(manager.dealRecord(body));
    }

    public void delComment(RequestBody body){
        request(manager.delComment(body));
    }

    public void delContent(RequestBody body){
        request(manager.delContent(body));
    }

    public void detail(RequestBody body){
        request(manager.detail(body));
    }

    public void doCheckLiveRoom(RequestBody body){
        request(manager.doCheckLiveRoom(body));
    }

    public void drawAward(RequestBody body){
        request(manager.drawAward(body));
    }

    public void forbidPrivateMeeting(RequestBody body){
        request(manager.forbidPrivateMeeting(body));
    }

    public void forbidSendMsg(RequestBody body){
        request(manager.forbidSendMsg(body));
    }

    public void friendLikeDetail(RequestBody body){
        request(manager.friendLikeDetail(body));
    }

    public void friendLikeList(RequestBody body){
        request(manager.friendLikeList(body));
    }

    public void friendList(RequestBody body){
        request(manager.friendList(body));
    }

    public void geoLocation(RequestBody body){
        request(manager.geoLocation(body));
    }

    public void getBusyAnchorList(RequestBody body){
        request(manager.getBusyAnchorList(body));
    }

    public void getMeetingPlayStreamDetail(RequestBody body){
        request(manager.getMeetingPlayStreamDetail(body));
    }

    public void getOnlineStatus(RequestBody body){
        request(manager.getOnlineStatus(body));
    }

    public void getPrivateMeetingBidInfo(RequestBody body){
        request(manager.getPrivateMeetingBidInfo(body));
    }

    public void getTvData(RequestBody body){
        request(manager.getTvData(body));
    }

    public void getUserInviteSummaryData(RequestBody body){
        request(manager.getUserInviteSummaryData(body));
    }

    public void giftDetail(RequestBody body){
        request(manager.giftDetail(body));
    }

    public void giverlList(RequestBody body){
        request(manager.giverlList(body));
    }

    public void group(RequestBody body){
        request(manager.group(body));
    }

    public void groupAllMemberList(RequestBody body){
        request(manager.groupAllMemberList(body));
    }

    public void groupDetail(RequestBody body){
        request(manager.groupDetail(body));
    }

    public void groupMemberList(RequestBody body){
        request(manager.groupMemberList(body));
    }

    public void hotGroupList(RequestBody body){
        request(manager.hotGroupList(body));
    }

    public void imOnlineStatus(RequestBody body){
        request(manager.imOnlineStatus(body));
    }

    public void indexNew(RequestBody body){
        request(manager.indexNew(body));
    }

    public void interactMsgList(RequestBody body){
        request(manager.interactMsgList(body));
    }

    public void inviteIncomeList(RequestBody body){
        request(manager.inviteIncomeList(body));
    }

    public void inviteJoinGroup(RequestBody body){
        request(manager.inviteJoinGroup(body));
    }

    public void invitePeople(RequestBody body){
        request(manager.invitePeople(body));
    }

    public void joinAndQuitGroup(RequestBody body){
        request(manager.joinAndQuitGroup(body));
    }

    public void joinRoom(RequestBody body){
        request(manager.joinRoom(body));
    }

    public void joinRoomCallback(RequestBody body){
        request(manager.joinRoomCallback(body));
    }

    public void joinRoomUserList(RequestBody body){
        request(manager.joinRoomUserList(body));
    }

    /**
     * joinRoom followed at once by leaveRoom gives two onSuccess calls in completion order, each
     * carrying its own request's value, because request() gives every subscriber a private result.
     */
    public void leaveRoom(RequestBody body){
        request(manager.leaveRoom(body));
    }

    public void like(RequestBody body){
        request(manager.like(body));
    }

    /**
     * Calling the same wrapper twice gives two independent subscribers. If the second call
     * finishes first, its onSuccess arrives first and the first call's value follows later.
     */
    public void list(RequestBody body){
        request(manager.list(body));
    }

    public void liveRoomHealthCheck(RequestBody body){
        request(manager.liveRoomHealthCheck(body));
    }

    public void liveRoomManage(RequestBody body){
        request(manager.liveRoomManage(body));
    }

    public void liveRoomOverData(RequestBody body){
        request(manager.liveRoomOverData(body));
    }

    public void liveTag(RequestBody body){
        request(manager.liveTag(body));
    }

    public void managerGroupMember(RequestBody body){
        request(manager.managerGroupMember(body));
    }

    public void meetingAppraise(RequestBody body){
        request(manager.meetingAppraise(body));
    }

    public void meetingDetail(RequestBody body){
        request(manager.meetingDetail(body));
    }

    public void meetingList(RequestBody body){
        request(manager.meetingList(body));
    }

    public void meetingOverData(RequestBody body){
        request(manager.meetingOverData(body));
    }

    public void meetingRule(RequestBody body){
        request(manager.meetingRule(body));
    }

    public void missedCall(RequestBody body){
        request(manager.missedCall(body));
    }

    public void multipleLiveRoom(RequestBody body){
        request(manager.multipleLiveRoom(body));
    }

    public void myAskForMeeting(RequestBody body){
        request(manager.myAskForMeeting(body));
    }

    public void myGroupData(RequestBody body){
        request(manager.myGroupData(body));
    }

    public void myInteract(RequestBody body){
        request(manager.myInteract(body));
    }

    public void myPointRecord(RequestBody body){
        request(manager.myPointRecord(body));
    }

    public void myPrice(RequestBody body){
        request(manager.myPrice(body));
    }

    public void myProfileNew(RequestBody body){
        request(manager.myProfileNew(body));
    }

    public void mySquareContent(RequestBody body){
        request(manager.mySquareContent(body));
    }

    public void myWechat(RequestBody body){
        request(manager.myWechat(body));
    }

    public void oneToOneList(RequestBody body){
        request(manager.oneToOneList(body));
    }

    public void payGuard(RequestBody body){
        request(manager.payGuard(body));
    }

    public void platformNotice(RequestBody body){
        request(manager.platformNotice(body));
    }

    public void popupGift(RequestBody body){
        request(manager.popupGift(body));
    }

    public void popupWindow(RequestBody body){
        request(manager.popupWindow(body));
    }

    public void praise(RequestBody body){
        request(manager.praise(body));
    }

    public void quickMessage(RequestBody body){
        request(manager.quickMessage(body));
    }

    /**
     * If onStop runs between quitMeeting and its reply, the subscriber is cleared from the
     * composite and the view is told nothing, not even an error.
     */
    public void quitMeeting(RequestBody body){
        request(manager.quitMeeting(body));
    }

    public void receivedGiftList(RequestBody body){
        request(manager.receivedGiftList(body));
    }

    /**
     * recharge's value never lands in the shared field, so a later empty completion of an inline
     * request such as rechargeList cannot resend it.
     */
    public void recharge(RequestBody body){
        request(manager.recharge(body));
    }

    public void recommendOfficer(RequestBody body){
        request(manager.recommendOfficer(body));
    }

    public void rejectMeeting(RequestBody body){
        request(manager.rejectMeeting(body));
    }

    public void rights(RequestBody body){
        request(manager.rights(body));
    }

    public void riskCheck(RequestBody body){
        request(manager.riskCheck(body));
    }

    public void robMeeting(RequestBody body){
        request(manager.robMeeting(body));
    }

    public void saveLiveTag(RequestBody body){
        request(manager.saveLiveTag(body));
    }

    public void sayHello(RequestBody body){
        request(manager.sayHello(body));
    }

    public void sayHelloToAll(RequestBody body){
        request(manager.sayHelloToAll(body));
    }

    public void sendMeetingWaitNotify(RequestBody body){
        request(manager.sendMeetingWaitNotify(body));
    }

    public void setMyPrice(RequestBody body){
        request(manager.setMyPrice(body));
    }

    public void setMyWechat(RequestBody body){
        request(manager.setMyWechat(body));
    }

    public void squareList(RequestBody body){
        request(manager.squareList(body));
    }

    public void startMeeting(RequestBody body){
        request(manager.startMeeting(body));
    }

    public void submitAskForMeeting(RequestBody body){
        request(manager.submitAskForMeeting(body));
    }

    public void submitMeetingAppraise(RequestBody body){
        request(manager.submitMeetingAppraise(body));
    }

    public void unlockWechat(RequestBody body){
        request(manager.unlockWechat(body));
    }

    public void updateOnlineStatus(RequestBody body){
        request(manager.updateOnlineStatus(body));
    }

    /**
     * The only wrapper that takes a multipart part instead of a RequestBody. The part goes to the
     * manager as given, and the reply follows the same path as any other wrapper.
     */
    public void upload2(MultipartBody.Part file){
        request(manager.upload2(file));
    }

    public void userApplyJoinRoom(RequestBody body){
        request(manager.userApplyJoinRoom(body));
    }

    public void userBreifData(RequestBody body){
        request(manager.userBreifData(body));
    }

    public void userGuardList(RequestBody body){
        request(manager.userGuardList(body));
    }

    public void userMultipleLiveRoomData(RequestBody body){
        request(manager.userMultipleLiveRoomData(body));
    }

    public void welcomeAward(RequestBody body){
        request(manager.welcomeAward(body));
    }

    public void whyPay(RequestBody body){
        request(manager.whyPay(body));
    }

    /**
     * Registered with the handler in the constructor, and relies on onCreate having created the
     * composite. It closes the composite, so every in-flight request is
     * dropped without a callback. Requests made afterwards are unsubscribed on add until onCreate
     * creates a new composite.
     */
    @Override
    public void onProgressCanceled() {
        // With an empty set the composite is not closed, so a cancel while nothing is registered
        // leaves later requests working. Because the inline methods never remove their handles,
        // the set is empty only before the first request, after onStop has cleared it, or when
        // every request went through request() and has ended.
        if (mCompositeSubscription.hasSubscriptions()){
            // unsubscribe closes the composite for good, unlike clear in onStop. Nothing here
            // sends the dismiss message, and the unsubscribed requests will not send it either.
            mCompositeSubscription.unsubscribe();
        }
    }
}
