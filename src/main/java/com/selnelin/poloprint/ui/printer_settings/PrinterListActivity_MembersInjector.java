/*
 * Fills the injectable fields of a PrinterListActivity from three Dagger providers. The
 * constructor and create only store the providers, so nothing is resolved until injectMembers
 * runs. That method sets the inherited navigator and network checker through
 * BaseActivity_MembersInjector's static helpers, then assigns the presenter field directly. Each
 * injectMembers call asks every provider again, so whether instances are shared depends on how
 * those providers are scoped.
 */
package com.selnelin.poloprint.ui.printer_settings;

import com.selnelin.poloprint.data.net.NetworkChecker;
import com.selnelin.poloprint.ui.Navigator;
import com.selnelin.poloprint.ui.templates.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class PrinterListActivity_MembersInjector implements MembersInjector<PrinterListActivity> {

    private final Provider<Navigator> mNavigatorProvider;
    private final Provider<NetworkChecker> mNetworkCheckerProvider;
    private final Provider<PrinterListPresenter> mPresenterProvider;

    public PrinterListActivity_MembersInjector(
            Provider<Navigator> mNavigatorProvider,
            Provider<NetworkChecker> mNetworkCheckerProvider,
            Provider<PrinterListPresenter> mPresenterProvider) {

        // These asserts only run when the JVM has assertions enabled; otherwise a null provider is
        // stored and fails later with a NullPointerException inside injectMembers.
        assert mNavigatorProvider != null;
        this.mNavigatorProvider = mNavigatorProvider;
        assert mNetworkCheckerProvider != null;
        this.mNetworkCheckerProvider = mNetworkCheckerProvider;
        assert mPresenterProvider != null;
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<PrinterListActivity> create(
            Provider<Navigator> mNavigatorProvider,
            Provider<NetworkChecker> mNetworkCheckerProvider,
            Provider<PrinterListPresenter> mPresenterProvider) {

        return new PrinterListActivity_MembersInjector(
                mNavigatorProvider,
                mNetworkCheckerProvider,
                mPresenterProvider);
    }

    @Override
    public void injectMembers(PrinterListActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Fields declared on the base activity are filled first, through the base injector, and
        // then the one field this subclass adds.
        BaseActivity_MembersInjector.injectMNavigator(instance, mNavigatorProvider);
        BaseActivity_MembersInjector.injectMNetworkChecker(
                instance, mNetworkCheckerProvider);
        instance.mPresenter = mPresenterProvider.get();
    }

    /**
     * Sets only the presenter, for callers that handle the base class fields themselves.
     */
    public static void injectMPresenter(
            PrinterListActivity instance, Provider<PrinterListPresenter> mPresenterProvider) {

        instance.mPresenter = mPresenterProvider.get();
    }
}
