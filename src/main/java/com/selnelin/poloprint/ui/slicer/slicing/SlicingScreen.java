package com.selnelin.poloprint.ui.slicer.slicing;

import com.selnelin.poloprint.model.SlicerModel;
import com.selnelin.poloprint.model.SpinnerModel;

import java.util.List;

/**
 * The slicing view; each list is shown in the order the presenter indexes it.
 */
public interface SlicingScreen {
    void showSlicers(List<SlicerModel> slicers);

    void showProfiles(List<SlicerModel.Profile> profiles);

    /**
     * selected is the index of the printer's current (or preferred) profile.
     */
    void showPrinterProfiles(List<SpinnerModel> printerProfiles, int selected);

    void showSliceResult(boolean success);
}
