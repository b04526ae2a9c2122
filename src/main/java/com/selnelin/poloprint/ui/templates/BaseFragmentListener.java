/*
 * Gives a fragment's presenter the same lifecycle as BaseActivity does. The presenter is
 * initialized with the subclass's screen in onCreate, resumed before its network listener is
 * subscribed, and unsubscribed before it pauses. Unlike BaseActivity there is no null check, so
 * setPresenter must return a presenter or onCreate throws.
 */
package com.selnelin.poloprint.ui.templates;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.selnelin.poloprint.data.net.NetworkChecker;

import javax.inject.Inject;

/**
 * Drives the presenter of a fragment through the lifecycle. Subclasses inject themselves in
 * onCreate() before super.onCreate().
 */
public abstract class BaseFragmentListener<V> extends Fragment {

    @Inject
    NetworkChecker mNetworkChecker;

    private Presenter mBasePresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBasePresenter = setPresenter();
        mBasePresenter.initialize(setScreen());
    }

    @Override
    public void onResume() {
        super.onResume();
        mBasePresenter.onResume();
        mNetworkChecker.subscribe(mBasePresenter.getNetworkListener());
    }

    @Override
    public void onPause() {
        mNetworkChecker.unsubscribe(mBasePresenter.getNetworkListener());
        mBasePresenter.onPause();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        mBasePresenter.onDestroy();
        super.onDestroy();
    }

    protected abstract Presenter setPresenter();

    protected abstract V setScreen();
}
