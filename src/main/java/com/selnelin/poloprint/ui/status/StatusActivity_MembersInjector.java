/*
 * Implements Dagger's MembersInjector for StatusActivity. It holds one provider per injected
 * field, and injectMembers hands them to the static setters of BaseActivity_MembersInjector and
 * BaseNavActivity_MembersInjector. StatusActivity declares no injected fields of its own, so only
 * the three inherited ones are set. The create method is the factory that wires the providers in.
 */
package com.selnelin.poloprint.ui.status;

import com.selnelin.poloprint.data.net.NetworkChecker;
import com.selnelin.poloprint.ui.Navigator;
import com.selnelin.poloprint.ui.templates.BaseActivity_MembersInjector;
import com.selnelin.poloprint.ui.templates.BaseNavActivity_MembersInjector;
import com.selnelin.poloprint.ui.templates.NavPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills StatusActivity's inherited fields: the BaseActivity ones, then BaseNavActivity's presenter.
 */
public final class StatusActivity_MembersInjector implements MembersInjector<StatusActivity> {
    private final Provider<Navigator> mNavigatorProvider;

    private final Provider<NetworkChecker> mNetworkCheckerProvider;

    private final Provider<NavPresenter> mPresenterProvider;

    /**
     * The asserts only check for null providers when the JVM runs with assertions enabled;
     * otherwise a null provider fails later, when its get is called during injection.
     */
    public StatusActivity_MembersInjector(Provider<Navigator> mNavigatorProvider, Provider<NetworkChecker> mNetworkCheckerProvider, Provider<NavPresenter> mPresenterProvider) {
        assert mNavigatorProvider != null;
        this.mNavigatorProvider = mNavigatorProvider;
        assert mNetworkCheckerProvider != null;
        this.mNetworkCheckerProvider = mNetworkCheckerProvider;
        assert mPresenterProvider != null;
        this.mPresenterProvider = mPresenterProvider;
    }

    @Override
    public void injectMembers(StatusActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each setter calls get on its provider once per injection, so a provider that creates new
        // objects gives this activity its own instances.
        BaseActivity_MembersInjector.injectMNavigator(instance, mNavigatorProvider);
        BaseActivity_MembersInjector.injectMNetworkChecker(instance, mNetworkCheckerProvider);
        BaseNavActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
    }

    public static MembersInjector<StatusActivity> create(Provider<Navigator> mNavigatorProvider, Provider<NetworkChecker> mNetworkCheckerProvider, Provider<NavPresenter> mPresenterProvider) {
        return new StatusActivity_MembersInjector(mNavigatorProvider, mNetworkCheckerProvider, mPresenterProvider);
    }
}
