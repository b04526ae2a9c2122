/*
 * Fills the injectable fields of a SlicerActivity from four providers, as a Dagger
 * MembersInjector. injectMembers first hands the navigator and network checker to the base
 * activity's injector, then the NavPresenter to the base nav activity's injector, and last sets
 * the activity's own SlicerPresenter field, so base-class fields are set before the subclass
 * field.
 */
package com.selnelin.poloprint.ui.slicer;

import com.selnelin.poloprint.data.net.NetworkChecker;
import com.selnelin.poloprint.ui.Navigator;
import com.selnelin.poloprint.ui.templates.BaseActivity_MembersInjector;
import com.selnelin.poloprint.ui.templates.BaseNavActivity_MembersInjector;
import com.selnelin.poloprint.ui.templates.NavPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SlicerActivity_MembersInjector implements MembersInjector<SlicerActivity> {
    private final Provider<Navigator> mNavigatorProvider;

    private final Provider<NetworkChecker> mNetworkCheckerProvider;

    private final Provider<NavPresenter> mPresenterProvider;

    /**
     * Not to be confused with mPresenterProvider: this one supplies the SlicerPresenter for
     * SlicerActivity's own mPresenter, while the other feeds the NavPresenter set by the base nav
     * activity's injector.
     */
    private final Provider<SlicerPresenter> mPresenterProvider2;

    public SlicerActivity_MembersInjector(Provider<Navigator> mNavigatorProvider, Provider<NetworkChecker> mNetworkCheckerProvider, Provider<NavPresenter> mPresenterProvider, Provider<SlicerPresenter> mPresenterProvider2) {
        // These checks run only when the JVM has assertions enabled.
        assert mNavigatorProvider != null;
        this.mNavigatorProvider = mNavigatorProvider;
        assert mNetworkCheckerProvider != null;
        this.mNetworkCheckerProvider = mNetworkCheckerProvider;
        assert mPresenterProvider != null;
        this.mPresenterProvider = mPresenterProvider;
        assert mPresenterProvider2 != null;
        this.mPresenterProvider2 = mPresenterProvider2;
    }

    @Override
    public void injectMembers(SlicerActivity instance) {
        // A null target is rejected before any field is touched, so no partial injection happens.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            BaseActivity_MembersInjector.injectMNavigator(instance, mNavigatorProvider);
            BaseActivity_MembersInjector.injectMNetworkChecker(instance, mNetworkCheckerProvider);
            BaseNavActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
            // get() is called on every injection, so whether two activities share a presenter
            // depends on the provider's scope.
            instance.mPresenter = mPresenterProvider2.get();
        }
    }

    public static MembersInjector<SlicerActivity> create(Provider<Navigator> mNavigatorProvider, Provider<NetworkChecker> mNetworkCheckerProvider, Provider<NavPresenter> mPresenterProvider, Provider<SlicerPresenter> mPresenterProvider2) {
        return new SlicerActivity_MembersInjector(mNavigatorProvider, mNetworkCheckerProvider, mPresenterProvider, mPresenterProvider2);
    }

    /**
     * Sets only the SlicerPresenter field and leaves the inherited fields alone.
     */
    public static void injectMPresenter(SlicerActivity instance, Provider<SlicerPresenter> mPresenterProvider) {
        instance.mPresenter = mPresenterProvider.get();
    }
}
