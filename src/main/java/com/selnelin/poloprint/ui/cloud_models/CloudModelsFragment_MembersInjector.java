/*
 * Fills a CloudModelsFragment's injected fields. It hands the network checker to the base
 * fragment's injector, then assigns the presenter from its provider. Each injectMembers call asks
 * the providers again, so whether instances are shared depends on how the providers are scoped.
 */
package com.selnelin.poloprint.ui.cloud_models;

import com.selnelin.poloprint.data.net.NetworkChecker;
import com.selnelin.poloprint.ui.templates.BaseFragmentListener_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CloudModelsFragment_MembersInjector implements MembersInjector<CloudModelsFragment> {
  private final Provider<NetworkChecker> mNetworkCheckerProvider;
  private final Provider<CloudModelsPresenter> mPresenterProvider;

  public CloudModelsFragment_MembersInjector(Provider<NetworkChecker> mNetworkCheckerProvider, Provider<CloudModelsPresenter> mPresenterProvider) {  
    // Java asserts run only when assertions are enabled, so a null provider can get past this
    // check in normal runs.
    assert mNetworkCheckerProvider != null;
    this.mNetworkCheckerProvider = mNetworkCheckerProvider;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CloudModelsFragment> create(Provider<NetworkChecker> mNetworkCheckerProvider, Provider<CloudModelsPresenter> mPresenterProvider) {  
      return new CloudModelsFragment_MembersInjector(mNetworkCheckerProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(CloudModelsFragment instance) {  
    // A null fragment is rejected before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base class field is filled before the subclass's own field.
    BaseFragmentListener_MembersInjector.injectMNetworkChecker(instance, mNetworkCheckerProvider);
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Fills only the presenter and does no null check on the instance.
   */
  public static void injectMPresenter(CloudModelsFragment instance, Provider<CloudModelsPresenter> mPresenterProvider) {  
    instance.mPresenter = mPresenterProvider.get();
  }
}
