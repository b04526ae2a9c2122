/*
 * Builds SlicerPresenter instances for Dagger: each get() constructs a new presenter and runs the
 * members injector on it before handing it out.
 */
package com.selnelin.poloprint.ui.slicer;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class SlicerPresenter_Factory implements Factory<SlicerPresenter> {
    private final MembersInjector<SlicerPresenter> slicerPresenterMembersInjector;

    public SlicerPresenter_Factory(MembersInjector<SlicerPresenter> slicerPresenterMembersInjector) {
        assert slicerPresenterMembersInjector != null;
        this.slicerPresenterMembersInjector = slicerPresenterMembersInjector;
    }

    @Override
    public SlicerPresenter get() {
        // MembersInjectors.injectMembers applies the injector to the new presenter and returns
        // that same object, so callers never see it before its members are set.
        return MembersInjectors.injectMembers(slicerPresenterMembersInjector, new SlicerPresenter());
    }

    public static Factory<SlicerPresenter> create(MembersInjector<SlicerPresenter> slicerPresenterMembersInjector) {
        return new SlicerPresenter_Factory(slicerPresenterMembersInjector);
    }
}
