/*
 * Supplies a FilesFragment with its dependencies from two Dagger providers. The network checker
 * goes through BaseFragmentListener_MembersInjector for the field the fragment inherits, and the
 * presenter is then assigned directly.
 */
package com.selnelin.poloprint.ui.files;

import com.selnelin.poloprint.data.net.NetworkChecker;
import com.selnelin.poloprint.ui.templates.BaseFragmentListener_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FilesFragment_MembersInjector implements MembersInjector<FilesFragment> {
    private final Provider<NetworkChecker> mNetworkCheckerProvider;

    private final Provider<FilesPresenter> mPresenterProvider;

    /**
     * Null checks rely on assertions being enabled; without them a null provider is kept until
     * injection dereferences it.
     */
    public FilesFragment_MembersInjector(Provider<NetworkChecker> mNetworkCheckerProvider, Provider<FilesPresenter> mPresenterProvider) {
        assert mNetworkCheckerProvider != null;
        this.mNetworkCheckerProvider = mNetworkCheckerProvider;
        assert mPresenterProvider != null;
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<FilesFragment> create(
       Provider<NetworkChecker> mNetworkCheckerProvider, 
       Provider<FilesPresenter> mPresenterProvider) {
        return new FilesFragment_MembersInjector(mNetworkCheckerProvider, mPresenterProvider);
    }

    @Override
    public void injectMembers(FilesFragment instance) {
        // Fails fast on a null fragment, before any provider is asked for a value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }

        BaseFragmentListener_MembersInjector.injectMNetworkChecker(instance, mNetworkCheckerProvider);

        // A fresh get() on each injection: sharing one presenter across fragments depends entirely
        // on the provider's scope.
        instance.mPresenter = mPresenterProvider.get();
    }

    /**
     * Sets only the presenter, skipping the null check and the inherited network checker.
     */
    public static void injectMPresenter(FilesFragment instance, Provider<FilesPresenter> mPresenterProvider) {
        instance.mPresenter = mPresenterProvider.get();
    }
}
