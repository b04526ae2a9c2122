/*
 * Base for presenters driven by the lifecycle classes. initialize hands over the screen through
 * onInitialize, and the other hooks do nothing unless a subclass overrides them.
 */
package com.selnelin.poloprint.ui.templates;

import com.selnelin.poloprint.data.net.NetworkChecker;

/**
 * Base presenter driven by the screen's lifecycle (BaseActivity, BaseFragmentListener, BaseService).
 */
public abstract class Presenter<V> {

    /**
     * One listener per presenter, returned by getNetworkListener every time, so the base classes
     * can unsubscribe the exact object they subscribed.
     */
    private final NetworkChecker.Listener mNetworkListener = new NetworkChecker.Listener() {
        @Override
        public void networkNowActive() {
            Presenter.this.networkNowActive();
        }

        @Override
        public void networkNowInactive() {
            Presenter.this.networkNowInactive();
        }

        @Override
        public void onNetworkSwitched() {
            Presenter.this.onNetworkSwitched();
        }
    };

    public void initialize(V screen) {
        onInitialize(screen);
    }

    protected abstract void onInitialize(V screen);

    protected void onResume() {
    }

    protected void onPause() {
    }

    protected void onDestroy() {
    }

    protected void networkNowActive() {
    }

    protected void networkNowInactive() {
    }

    protected void onNetworkSwitched() {
    }

    public NetworkChecker.Listener getNetworkListener() {
        return mNetworkListener;
    }
}
