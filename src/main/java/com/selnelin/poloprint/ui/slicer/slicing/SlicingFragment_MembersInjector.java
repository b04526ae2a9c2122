/*
 * Injects a SlicingFragment's fields from two providers as a Dagger MembersInjector. injectMembers
 * sets the network checker through the base fragment listener's injector, then sets the fragment's
 * SlicingPresenter, so inherited fields are filled before the fragment's own. The static
 * injectMPresenter sets only the presenter field.
 */
package com.selnelin.poloprint.ui.slicer.slicing;

import com.selnelin.poloprint.data.net.NetworkChecker;
import com.selnelin.poloprint.ui.templates.BaseFragmentListener_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SlicingFragment_MembersInjector implements MembersInjector<SlicingFragment> {
    private final Provider<NetworkChecker> mNetworkCheckerProvider;

    private final Provider<SlicingPresenter> mPresenterProvider;

    public SlicingFragment_MembersInjector(Provider<NetworkChecker> mNetworkCheckerProvider, Provider<SlicingPresenter> mPresenterProvider) {
        assert mNetworkCheckerProvider != null;
        this.mNetworkCheckerProvider = mNetworkCheckerProvider;
        assert mPresenterProvider != null;
        this.mPresenterProvider = mPresenterProvider;
    }

    @Override
    public void injectMembers(SlicingFragment instance) {
        // Throws before setting anything, so a null fragment never gets a partial injection.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            BaseFragmentListener_MembersInjector.injectMNetworkChecker(instance, mNetworkCheckerProvider);
            // A presenter is fetched from the provider on each call, so re-injecting may replace
            // the presenter unless the provider is scoped.
            instance.mPresenter = mPresenterProvider.get();
        }
    }

    public static MembersInjector<SlicingFragment> create(Provider<NetworkChecker> mNetworkCheckerProvider, Provider<SlicingPresenter> mPresenterProvider) {
        return new SlicingFragment_MembersInjector(mNetworkCheckerProvider, mPresenterProvider);
    }

    public static void injectMPresenter(SlicingFragment instance, Provider<SlicingPresenter> mPresenterProvider) {
        instance.mPresenter = mPresenterProvider.get();
    }
}
