/*
 * Supplies a DispatchActivityOcto with its dependencies from three Dagger providers held since
 * construction. The navigator and network checker go through BaseActivity_MembersInjector for the
 * fields the activity inherits, and the presenter is assigned directly afterwards.
 */
package com.selnelin.poloprint.ui.dispatch;

import com.selnelin.poloprint.data.net.NetworkChecker;
import com.selnelin.poloprint.ui.Navigator;
import com.selnelin.poloprint.ui.templates.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DispatchActivityOcto_MembersInjector implements MembersInjector<DispatchActivityOcto> {
    private final Provider<Navigator> mNavigatorProvider;

    private final Provider<NetworkChecker> mNetworkCheckerProvider;

    private final Provider<DispatchPresenter> mPresenterProvider;

    public DispatchActivityOcto_MembersInjector(Provider<Navigator> mNavigatorProvider, Provider<NetworkChecker> mNetworkCheckerProvider, Provider<DispatchPresenter> mPresenterProvider) {
        // The asserts only run when JVM assertions are enabled; otherwise a null provider is
        // stored and surfaces as a NullPointerException on the first injection.
        assert mNavigatorProvider != null;
        this.mNavigatorProvider = mNavigatorProvider;
        assert mNetworkCheckerProvider != null;
        this.mNetworkCheckerProvider = mNetworkCheckerProvider;
        assert mPresenterProvider != null;
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<DispatchActivityOcto> create(
       Provider<Navigator> mNavigatorProvider, 
       Provider<NetworkChecker> mNetworkCheckerProvider, 
       Provider<DispatchPresenter> mPresenterProvider) {
        return new DispatchActivityOcto_MembersInjector(mNavigatorProvider, mNetworkCheckerProvider, mPresenterProvider);
    }

    @Override
    public void injectMembers(DispatchActivityOcto instance) {
        // A null target is rejected before any provider is asked for a value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }

        BaseActivity_MembersInjector.injectMNavigator(instance, mNavigatorProvider);
        BaseActivity_MembersInjector.injectMNetworkChecker(instance, mNetworkCheckerProvider);

        // get() is called on every injection, so whether activities share one presenter depends on
        // the provider's scope.
        instance.mPresenter = mPresenterProvider.get();
    }

    /**
     * Sets only the presenter field, with none of the null check or inherited-field injection that
     * injectMembers does.
     */
    public static void injectMPresenter(DispatchActivityOcto instance, Provider<DispatchPresenter> mPresenterProvider) {
        instance.mPresenter = mPresenterProvider.get();
    }
}
