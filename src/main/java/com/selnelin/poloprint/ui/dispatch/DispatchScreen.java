package com.selnelin.poloprint.ui.dispatch;

/**
 * Interface that represents a Screen in the presentation layer.
 */
public interface DispatchScreen {

    /**
     * Passes whether a printer is already configured.
     */
    void navigateToStatusActivity(Boolean isPrinterSet);

    void navigeteToTutorialActivity();

    void navigateToAddPrinterActivityForResult();

}
