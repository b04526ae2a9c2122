package com.selnelin.poloprint.ui.templates;

import com.selnelin.poloprint.domain.interactor.UseCase;

/**
 * Presenter that owns use cases and unsubscribes them when it is destroyed.
 */
public abstract class UseCasePresenter<V> extends Presenter<V> {

    private final UseCase[] mUseCases;

    /**
     * The mapper is accepted as the subclasses pass it; the base class does not use it.
     */
    protected UseCasePresenter(Object mapper, UseCase... useCases) {
        mUseCases = useCases;
    }

    @Override
    protected void onDestroy() {
        // Use cases are unsubscribed in the order given; with none, nothing happens. A null
        // element throws NullPointerException.
        for (UseCase useCase : mUseCases) {
            useCase.unsubscribe();
        }
        // The base hook runs only after every use case is unsubscribed.
        super.onDestroy();
    }
}
