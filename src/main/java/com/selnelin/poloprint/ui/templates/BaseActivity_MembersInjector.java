/*
 * Sets BaseActivity's package-private injected fields for the member injectors of its subclasses.
 * Each method calls its provider's get once and assigns the result, and a null instance or
 * provider throws a NullPointerException.
 */
package com.selnelin.poloprint.ui.templates;

import com.selnelin.poloprint.data.net.NetworkChecker;
import com.selnelin.poloprint.ui.Navigator;

import javax.inject.Provider;

/**
 * Static setters for BaseActivity's fields, called by the injectors of its subclasses.
 */
public final class BaseActivity_MembersInjector {

    public static void injectMNavigator(BaseActivity instance, Provider<Navigator> mNavigatorProvider) {
        instance.mNavigator = mNavigatorProvider.get();
    }

    public static void injectMNetworkChecker(BaseActivity instance, Provider<NetworkChecker> mNetworkCheckerProvider) {
        instance.mNetworkChecker = mNetworkCheckerProvider.get();
    }
}
