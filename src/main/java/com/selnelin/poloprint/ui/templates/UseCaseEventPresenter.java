package com.selnelin.poloprint.ui.templates;

import com.selnelin.poloprint.domain.interactor.UseCase;

import org.greenrobot.eventbus.EventBus;

/**
 * Use case presenter that is registered on the EventBus while its screen is resumed. Subclasses
 * put @Subscribe on their subscribedEvent override.
 */
public abstract class UseCaseEventPresenter<V, E> extends UseCasePresenter<V> {

    private final EventBus mEventBus;

    protected UseCaseEventPresenter(EventBus eventBus, UseCase... useCases) {
        // This presenter has no mapper, so null is passed.
        super(null, useCases);
        mEventBus = eventBus;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The presenter is registered only between resume and pause. Non-sticky events posted
        // while paused never reach it.
        mEventBus.register(this);
    }

    @Override
    protected void onPause() {
        mEventBus.unregister(this);
        super.onPause();
    }

    public abstract void subscribedEvent(Object event);

    protected abstract void onEvent(E event);

    protected abstract void execute();
}
