/*
 * Variant of UseCase for work that needs an argument. buildUseCaseObservable is disabled and
 * throws, so the inherited execute(Subscriber) fails with UnsupportedOperationException. Callers
 * must use execute(Subscriber, T), which builds the Observable from the input and subscribes it
 * through UseCase.subscribe.
 */
package com.selnelin.poloprint.domain.interactor;

import com.selnelin.poloprint.domain.executor.PostExecutionThread;
import com.selnelin.poloprint.domain.executor.ThreadExecutor;

import rx.Observable;
import rx.Subscriber;

/**
 * UseCase whose Observable is built from an input given at execution time.
 */
public abstract class UseCaseInput<T> extends UseCase {

    protected UseCaseInput(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
    }

    protected abstract Observable buildUseCaseObservableInput(T input);

    @Override
    protected Observable buildUseCaseObservable() {
        throw new UnsupportedOperationException("Use execute(Subscriber, input)");
    }

    public void execute(Subscriber useCaseSubscriber, T input) {
        subscribe(buildUseCaseObservableInput(input), useCaseSubscriber);
    }
}
