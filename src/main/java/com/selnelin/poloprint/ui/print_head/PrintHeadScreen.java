/*
 * Operations the presenter calls on the print-head activity to read jog, tool, feed and flow
 * settings and to update views.
 */
package com.selnelin.poloprint.ui.print_head;

import android.app.Activity;

/**
 * Interfejs Activity
 */
public interface PrintHeadScreen {
    void setEnableViews(boolean b);
    void setTitle(String title);
    String getAmount();
    Activity getPrintHeadActivity();
    void showToast(String msg);
    float getJogMultiplier();
    int getTool();
    int getFeedRateWithOffset();
    int getFlowrateWithOffset();
}
