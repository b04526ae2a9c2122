/*
 * Injects a StateFragment's fields as a Dagger MembersInjector, from a network checker provider
 * and a StatePresenter provider. injectMembers sets the inherited network checker through the base
 * fragment listener's injector first, then the fragment's own presenter. The static
 * injectMPresenter lets the presenter alone be set without touching the base field.
 */
package com.selnelin.poloprint.ui.state;

import com.selnelin.poloprint.data.net.NetworkChecker;
import com.selnelin.poloprint.ui.templates.BaseFragmentListener_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StateFragment_MembersInjector implements MembersInjector<StateFragment> {
    private final Provider<NetworkChecker> mNetworkCheckerProvider;

    private final Provider<StatePresenter> mPresenterProvider;

    public StateFragment_MembersInjector(Provider<NetworkChecker> mNetworkCheckerProvider, Provider<StatePresenter> mPresenterProvider) {
        assert mNetworkCheckerProvider != null;
        this.mNetworkCheckerProvider = mNetworkCheckerProvider;
        assert mPresenterProvider != null;
        this.mPresenterProvider = mPresenterProvider;
    }

    @Override
    public void injectMembers(StateFragment instance) {
        // Rejects a null fragment before any field is written.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            BaseFragmentListener_MembersInjector.injectMNetworkChecker(instance, mNetworkCheckerProvider);
            // Uses a fresh get() per injection, so the presenter's lifetime follows the provider's
            // scope.
            instance.mPresenter = mPresenterProvider.get();
        }
    }

    public static MembersInjector<StateFragment> create(Provider<NetworkChecker> mNetworkCheckerProvider, Provider<StatePresenter> mPresenterProvider) {
        return new StateFragment_MembersInjector(mNetworkCheckerProvider, mPresenterProvider);
    }

    /**
     * Sets only mPresenter, leaving the network checker unchanged.
     */
    public static void injectMPresenter(StateFragment instance, Provider<StatePresenter> mPresenterProvider) {
        instance.mPresenter = mPresenterProvider.get();
    }
}
