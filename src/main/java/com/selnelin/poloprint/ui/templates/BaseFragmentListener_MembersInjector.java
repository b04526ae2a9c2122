package com.selnelin.poloprint.ui.templates;

import com.selnelin.poloprint.data.net.NetworkChecker;

import javax.inject.Provider;

/**
 * Static setter for BaseFragmentListener's network checker, called by the injectors of its
 * subclasses.
 */
public final class BaseFragmentListener_MembersInjector {

    /**
     * This must run before onResume(), which is where the checker is first used.
     */
    public static void injectMNetworkChecker(BaseFragmentListener instance, Provider<NetworkChecker> mNetworkCheckerProvider) {
        instance.mNetworkChecker = mNetworkCheckerProvider.get();
    }
}
