package com.selnelin.poloprint.ui.state;

/**
 * View contract the state presenter drives. Called on the UI thread only.
 */
public interface StateScreen {
    void setPrinterName(String name);
    /**
     * textRes is a string resource id picked from the link status, not a literal text.
     */
    void setLinkStatus(int textRes);
    void setPrinterStatus(String status);
    void setTemperatures(float tool0, float tool1, float cavity, float bed);
}
