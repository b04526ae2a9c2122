/*
 * Maps a menu item id to a Navigator call on the activity it was initialized with. The ids 1 to 4
 * are shared with BaseNavActivity's menu. onNavigationItemSelected returns true for those ids and
 * false for any other.
 */
package com.selnelin.poloprint.ui.templates;

import android.app.Activity;

import com.selnelin.poloprint.ui.Navigator;

/**
 * Opens the screen picked in BaseNavActivity's options menu.
 */
public class NavPresenter extends Presenter<Activity> {

    /**
     * These values must stay distinct and match the ids BaseNavActivity adds to the menu; a
     * changed value would stop its item from navigating.
     */
    public static final int ITEM_STATUS = 1;
    public static final int ITEM_PRINTERS = 2;
    public static final int ITEM_PRINT_HEAD = 3;
    public static final int ITEM_SLICER = 4;

    private final Navigator mNavigator;

    /**
     * Set by onInitialize; BaseNavActivity initializes in onCreate, before any menu item can be
     * chosen.
     */
    private Activity mActivity;

    public NavPresenter(Navigator navigator) {
        mNavigator = navigator;
    }

    @Override
    protected void onInitialize(Activity activity) {
        mActivity = activity;
    }

    public boolean onNavigationItemSelected(int itemId) {
        switch (itemId) {
            case ITEM_STATUS:
                mNavigator.navigateToStatusActivity(mActivity, true);
                return true;
            case ITEM_PRINTERS:
                mNavigator.navigateToPrinterListActivity(mActivity);
                return true;
            case ITEM_PRINT_HEAD:
                mNavigator.navigateToPrintHeadActivity(mActivity);
                return true;
            case ITEM_SLICER:
                mNavigator.navigateToSlicerActivity(mActivity, null);
                return true;
            default:
                return false;
        }
    }
}
