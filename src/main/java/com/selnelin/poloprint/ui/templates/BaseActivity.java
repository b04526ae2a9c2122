/*
 * Hands an activity's lifecycle to an optional presenter. onCreate builds the presenter and
 * initializes it with the subclass's screen, and onResume resumes it and then subscribes its
 * network listener. onPause and onDestroy undo these steps in reverse, and every call is skipped
 * when setPresenter returns null.
 */
package com.selnelin.poloprint.ui.templates;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.selnelin.poloprint.data.net.NetworkChecker;
import com.selnelin.poloprint.ui.Navigator;

import javax.inject.Inject;

/**
 * Drives the presenter of an activity through the lifecycle. Subclasses inject themselves before
 * super.onCreate().
 */
public abstract class BaseActivity<V> extends FragmentActivity {

    @Inject
    Navigator mNavigator;

    @Inject
    NetworkChecker mNetworkChecker;

    private Presenter mBasePresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBasePresenter = setPresenter();
        if (mBasePresenter != null) {
            mBasePresenter.initialize(setScreen());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mBasePresenter != null) {
            mBasePresenter.onResume();
            // Subscribing after onResume means network callbacks reach a presenter that is already
            // resumed; the same listener object comes back each time, so the unsubscribe in
            // onPause matches it.
            mNetworkChecker.subscribe(mBasePresenter.getNetworkListener());
        }
    }

    @Override
    protected void onPause() {
        if (mBasePresenter != null) {
            // Unsubscribed before the presenter pauses, mirroring onResume, so no network callback
            // arrives while it is paused.
            mNetworkChecker.unsubscribe(mBasePresenter.getNetworkListener());
            mBasePresenter.onPause();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (mBasePresenter != null) {
            mBasePresenter.onDestroy();
        }
        super.onDestroy();
    }

    public Navigator getNavigator() {
        return mNavigator;
    }

    /**
     * May return null for a screen without a presenter.
     */
    protected abstract Presenter setPresenter();

    protected abstract V setScreen();
}
