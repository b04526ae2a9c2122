/*
 * Sets BaseService's package-private Navigator and NetworkChecker for the member injectors of its
 * subclasses. Each call takes one value from get, so a subclass must be injected before
 * BaseService.onCreate reads mNetworkChecker.
 */
package com.selnelin.poloprint.ui.templates;

import com.selnelin.poloprint.data.net.NetworkChecker;
import com.selnelin.poloprint.ui.Navigator;

import javax.inject.Provider;

/**
 * Static setters for BaseService's fields, called by the injectors of its subclasses.
 */
public final class BaseService_MembersInjector {

    public static void injectMNavigator(BaseService instance, Provider<Navigator> mNavigatorProvider) {
        instance.mNavigator = mNavigatorProvider.get();
    }

    public static void injectMNetworkChecker(BaseService instance, Provider<NetworkChecker> mNetworkCheckerProvider) {
        instance.mNetworkChecker = mNetworkCheckerProvider.get();
    }
}
