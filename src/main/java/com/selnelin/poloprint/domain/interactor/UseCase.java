/*
 * Base for the app's use cases: a subclass supplies an Observable, and subscribe makes the
 * subscription happen on a Scheduler wrapping the ThreadExecutor while notifications are observed
 * on the PostExecutionThread's scheduler. Only one Subscription is held at a time. Each subscribe
 * call overwrites it, so unsubscribe cancels only the latest execution and earlier ones keep
 * running.
 */
package com.selnelin.poloprint.domain.interactor;

import com.selnelin.poloprint.domain.executor.PostExecutionThread;
import com.selnelin.poloprint.domain.executor.ThreadExecutor;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.schedulers.Schedulers;
import rx.subscriptions.Subscriptions;

/**
 * Unit of work: builds an Observable that runs on the ThreadExecutor and delivers its results on
 * the PostExecutionThread.
 */
public abstract class UseCase {

    private final ThreadExecutor mThreadExecutor;
    private final PostExecutionThread mPostExecutionThread;

    /**
     * Starts as an empty subscription, so calling unsubscribe() before any execute does nothing
     * instead of dereferencing null.
     */
    private Subscription mSubscription = Subscriptions.empty();

    protected UseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        mThreadExecutor = threadExecutor;
        mPostExecutionThread = postExecutionThread;
    }

    protected abstract Observable buildUseCaseObservable();

    @SuppressWarnings("unchecked")
    public void execute(Subscriber useCaseSubscriber) {
        subscribe(buildUseCaseObservable(), useCaseSubscriber);
    }

    @SuppressWarnings("unchecked")
    protected void subscribe(Observable observable, Subscriber useCaseSubscriber) {
        mSubscription = observable
                .subscribeOn(Schedulers.from(mThreadExecutor))
                .observeOn(mPostExecutionThread.getScheduler())
                .subscribe(useCaseSubscriber);
    }

    public void unsubscribe() {
        mSubscription.unsubscribe();
    }
}
