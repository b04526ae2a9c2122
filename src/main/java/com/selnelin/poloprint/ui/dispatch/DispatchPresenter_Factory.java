/*
 * Builds a DispatchPresenter each time get() is called. It takes a CheckIfDbIsEmpty from its
 * provider, passes it to the constructor, and then runs the members injector on the new presenter.
 */
package com.selnelin.poloprint.ui.dispatch;

import com.selnelin.poloprint.domain.interactor.CheckIfDbIsEmpty;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DispatchPresenter_Factory implements Factory<DispatchPresenter> {
    private final MembersInjector<DispatchPresenter> dispatchPresenterMembersInjector;

    private final Provider<CheckIfDbIsEmpty> checkIfDbIsEmptyProvider;

    public DispatchPresenter_Factory(MembersInjector<DispatchPresenter> dispatchPresenterMembersInjector, Provider<CheckIfDbIsEmpty> checkIfDbIsEmptyProvider) {
        assert dispatchPresenterMembersInjector != null;
        this.dispatchPresenterMembersInjector = dispatchPresenterMembersInjector;
        assert checkIfDbIsEmptyProvider != null;
        this.checkIfDbIsEmptyProvider = checkIfDbIsEmptyProvider;
    }

    @Override
    public DispatchPresenter get() {
        // Constructor injection happens first, so any field the members injector sets is still
        // unset while the constructor runs. A new presenter is created on every call.
        return MembersInjectors.injectMembers(dispatchPresenterMembersInjector, new DispatchPresenter(checkIfDbIsEmptyProvider.get()));
    }

    /**
     * Static shortcut to the constructor, taking the same two arguments.
     */
    public static Factory<DispatchPresenter> create(MembersInjector<DispatchPresenter> dispatchPresenterMembersInjector, Provider<CheckIfDbIsEmpty> checkIfDbIsEmptyProvider) {
        return new DispatchPresenter_Factory(dispatchPresenterMembersInjector, checkIfDbIsEmptyProvider);
    }
}
