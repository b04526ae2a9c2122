package com.selnelin.poloprint.ui.templates;

import javax.inject.Provider;

/**
 * Static setter for BaseNavActivity's NavPresenter, called by the injectors of its subclasses.
 */
public final class BaseNavActivity_MembersInjector {

    /**
     * This must run before onCreate(), which calls initialize() on this field.
     */
    public static void injectMPresenter(BaseNavActivity instance, Provider<NavPresenter> mPresenterProvider) {
        instance.mPresenter = mPresenterProvider.get();
    }
}
