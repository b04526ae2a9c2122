/*
 * Presenter for a SlicerScreen that can be built by injection and does no setup when initialized.
 */
package com.selnelin.poloprint.ui.slicer;

import com.selnelin.poloprint.ui.templates.Presenter;

import javax.inject.Inject;

public class SlicerPresenter extends Presenter<SlicerScreen> {
    @Inject
    public SlicerPresenter() {
    }

    @Override
    protected void onInitialize(SlicerScreen slicerScreen) {

    }
}
