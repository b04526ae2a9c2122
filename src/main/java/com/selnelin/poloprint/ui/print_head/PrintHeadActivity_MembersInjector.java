/*
 * Dagger members injector that keeps one provider for each injected field across
 * PrintHeadActivity's class chain. The static create builds one from the same four providers.
 * injectMembers rejects a null activity, uses the base classes' own injectors for their fields,
 * and then sets the activity's field directly.
 */
package com.selnelin.poloprint.ui.print_head;

import com.selnelin.poloprint.data.net.NetworkChecker;
import com.selnelin.poloprint.ui.Navigator;
import com.selnelin.poloprint.ui.templates.BaseActivity_MembersInjector;
import com.selnelin.poloprint.ui.templates.BaseNavActivity_MembersInjector;
import com.selnelin.poloprint.ui.templates.NavPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills PrintHeadActivity's injected fields: the BaseActivity ones, BaseNavActivity's presenter,
 * then its own PrintHeadPresenter.
 */
public final class PrintHeadActivity_MembersInjector implements MembersInjector<PrintHeadActivity> {
    private final Provider<Navigator> mNavigatorProvider;

    private final Provider<NetworkChecker> mNetworkCheckerProvider;

    private final Provider<NavPresenter> mPresenterProvider;

    /**
     * The activity has an mPresenter of its own next to BaseNavActivity's, so this second provider
     * fills the PrintHeadPresenter one.
     */
    private final Provider<PrintHeadPresenter> mPresenterProvider2;

    public PrintHeadActivity_MembersInjector(Provider<Navigator> mNavigatorProvider, Provider<NetworkChecker> mNetworkCheckerProvider, Provider<NavPresenter> mPresenterProvider, Provider<PrintHeadPresenter> mPresenterProvider2) {
        // These asserts run only when Java assertions are enabled. Otherwise a null provider is
        // kept and fails on its first get().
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
    public void injectMembers(PrintHeadActivity instance) {
        if (instance == null) {
            // The null check is explicit, so a null activity fails here rather than inside a base
            // injector.
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            BaseActivity_MembersInjector.injectMNavigator(instance, mNavigatorProvider);
            BaseActivity_MembersInjector.injectMNetworkChecker(instance, mNetworkCheckerProvider);
            BaseNavActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
            // get() is called on each injection. Whether it returns a shared instance depends on
            // how the provider is scoped.
            instance.mPresenter = mPresenterProvider2.get();
        }
    }

    public static MembersInjector<PrintHeadActivity> create(Provider<Navigator> mNavigatorProvider, Provider<NetworkChecker> mNetworkCheckerProvider, Provider<NavPresenter> mPresenterProvider, Provider<PrintHeadPresenter> mPresenterProvider2) {
        // Static factory; it behaves the same as calling the constructor.
        return new PrintHeadActivity_MembersInjector(mNavigatorProvider, mNetworkCheckerProvider, mPresenterProvider, mPresenterProvider2);
    }
}
