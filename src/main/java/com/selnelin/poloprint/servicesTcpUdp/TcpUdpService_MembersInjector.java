/*
 * Dagger members injector that fills a TcpUdpService's injected fields from three providers.
 * injectMembers rejects a null instance, sets the navigator and network checker through the base
 * service's injector, then assigns the presenter taken from its provider. The constructor and the
 * create factory only store the providers, so nothing is resolved until injection time.
 */
package com.selnelin.poloprint.servicesTcpUdp;

import com.selnelin.poloprint.data.net.NetworkChecker;
import com.selnelin.poloprint.ui.Navigator;
import com.selnelin.poloprint.ui.templates.BaseService_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TcpUdpService_MembersInjector implements MembersInjector<TcpUdpService> {
  private final Provider<Navigator> mNavigatorProvider;

  private final Provider<NetworkChecker> mNetworkCheckerProvider;

  private final Provider<TcpUdpPresenter> mPresenterProvider;

  public TcpUdpService_MembersInjector(
      Provider<Navigator> mNavigatorProvider,
      Provider<NetworkChecker> mNetworkCheckerProvider,
      Provider<TcpUdpPresenter> mPresenterProvider) {
    // These null checks run only when Java assertions are enabled; otherwise a null provider fails
    // later, at injection.
    assert mNavigatorProvider != null;
    this.mNavigatorProvider = mNavigatorProvider;
    assert mNetworkCheckerProvider != null;
    this.mNetworkCheckerProvider = mNetworkCheckerProvider;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TcpUdpService> create(
      Provider<Navigator> mNavigatorProvider,
      Provider<NetworkChecker> mNetworkCheckerProvider,
      Provider<TcpUdpPresenter> mPresenterProvider) {
    return new TcpUdpService_MembersInjector(
        mNavigatorProvider, mNetworkCheckerProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(TcpUdpService instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields go first, through the base service's injector, which is handed the
    // providers rather than resolved values.
    BaseService_MembersInjector.injectMNavigator(instance, mNavigatorProvider);
    BaseService_MembersInjector.injectMNetworkChecker(instance, mNetworkCheckerProvider);
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Static variant that sets only the presenter field on an existing instance.
   */
  public static void injectMPresenter(
      TcpUdpService instance, Provider<TcpUdpPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
