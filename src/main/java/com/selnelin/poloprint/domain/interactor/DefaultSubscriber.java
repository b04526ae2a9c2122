package com.selnelin.poloprint.domain.interactor;

import rx.Subscriber;

/**
 * Subscriber with empty callbacks, so subclasses override only what they need.
 */
public class DefaultSubscriber<T> extends Subscriber<T> {
    @Override public void onCompleted() {
    }

    /**
     * Errors are dropped here, so subclasses must override this to see failures.
     */
    @Override public void onError(Throwable e) {
    }

    @Override public void onNext(T t) {
    }
}
