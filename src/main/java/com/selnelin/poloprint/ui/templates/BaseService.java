/*
 * Ties a service's presenter to the service's whole life. onCreate initializes the presenter with
 * the subclass's listener and subscribes its network listener, and onDestroy unsubscribes it and
 * then destroys the presenter. Services have no resume or pause, so the presenter's onResume and
 * onPause are not called here, and setPresenter must not return null.
 */
package com.selnelin.poloprint.ui.templates;

import android.app.Service;

import com.selnelin.poloprint.data.net.NetworkChecker;
import com.selnelin.poloprint.ui.Navigator;

import javax.inject.Inject;

/**
 * Drives the presenter of a service from onCreate() to onDestroy(). Subclasses inject themselves
 * before super.onCreate().
 */
public abstract class BaseService<L> extends Service {

    @Inject
    Navigator mNavigator;

    @Inject
    NetworkChecker mNetworkChecker;

    private Presenter mBasePresenter;

    @Override
    public void onCreate() {
        super.onCreate();
        mBasePresenter = setPresenter();
        mBasePresenter.initialize(setListener());
        mNetworkChecker.subscribe(mBasePresenter.getNetworkListener());
    }

    @Override
    public void onDestroy() {
        mNetworkChecker.unsubscribe(mBasePresenter.getNetworkListener());
        mBasePresenter.onDestroy();
        super.onDestroy();
    }

    public Navigator getNavigator() {
        return mNavigator;
    }

    protected abstract Presenter setPresenter();

    protected abstract L setListener();
}
