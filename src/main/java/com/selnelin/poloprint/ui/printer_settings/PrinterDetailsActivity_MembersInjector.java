/*
 * Dagger members injector for PrinterDetailsActivity. It stores three providers. injectMembers
 * sets the base activity's navigator and network checker through BaseActivity_MembersInjector,
 * then pulls a PrinterDetailsPresenter for the activity's own field. create is a static factory
 * around the same constructor.
 */
package com.selnelin.poloprint.ui.printer_settings;

import com.selnelin.poloprint.data.net.NetworkChecker;
import com.selnelin.poloprint.ui.Navigator;
import com.selnelin.poloprint.ui.templates.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Silences the inspection saying these public members could have narrower access.
 */
@SuppressWarnings("WeakerAccess")
public final class PrinterDetailsActivity_MembersInjector implements MembersInjector<PrinterDetailsActivity> {

    private final Provider<Navigator> mNavigatorProvider;
    private final Provider<NetworkChecker> mNetworkCheckerProvider;
    private final Provider<PrinterDetailsPresenter> mPresenterProvider;

    public PrinterDetailsActivity_MembersInjector(
            Provider<Navigator> mNavigatorProvider,
            Provider<NetworkChecker> mNetworkCheckerProvider,
            Provider<PrinterDetailsPresenter> mPresenterProvider) {
        // These checks run only with Java assertions enabled. Otherwise a null provider is stored
        // and fails on its first use.
        assert mNavigatorProvider != null;
        this.mNavigatorProvider = mNavigatorProvider;
        assert mNetworkCheckerProvider != null;
        this.mNetworkCheckerProvider = mNetworkCheckerProvider;
        assert mPresenterProvider != null;
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<PrinterDetailsActivity> create(
            Provider<Navigator> mNavigatorProvider,
            Provider<NetworkChecker> mNetworkCheckerProvider,
            Provider<PrinterDetailsPresenter> mPresenterProvider) {
        return new PrinterDetailsActivity_MembersInjector(
                mNavigatorProvider,
                mNetworkCheckerProvider,
                mPresenterProvider);
    }

    @Override
    public void injectMembers(PrinterDetailsActivity instance) {
        if (instance == null) {
            // A null activity is rejected before any provider is touched.
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The base class fields are filled first, then the subclass's presenter.
        BaseActivity_MembersInjector.injectMNavigator(instance, mNavigatorProvider);
        BaseActivity_MembersInjector.injectMNetworkChecker(instance, mNetworkCheckerProvider);
        // A presenter is taken from the provider on each injection, so reinjecting the activity
        // replaces it.
        instance.mPresenter = mPresenterProvider.get();
    }
}
