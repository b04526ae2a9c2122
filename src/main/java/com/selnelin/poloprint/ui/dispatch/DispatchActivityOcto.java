/*
 * Launcher activity that injects its presenter, hands itself to the base class as the screen, and
 * opens the status screen once the presenter reports whether a printer is saved. It then closes
 * itself.
 */
package com.selnelin.poloprint.ui.dispatch;

import android.os.Bundle;

import com.selnelin.poloprint.app.SetupApplication;
import com.selnelin.poloprint.ui.templates.BaseActivity;
import com.selnelin.poloprint.ui.templates.Presenter;

import javax.inject.Inject;

/**
 * Launcher screen: opens the status screen once it knows whether a printer is saved.
 */
public class DispatchActivityOcto extends BaseActivity<DispatchScreen> implements DispatchScreen {

    private static final int ADD_PRINTER_REQUEST = 1;

    @Inject
    DispatchPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so mPresenter is already set by the time the base
        // class asks for it through setPresenter.
        SetupApplication.get(this).getAppComponent().inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected Presenter setPresenter() {
        return mPresenter;
    }

    @Override
    protected DispatchScreen setScreen() {
        return this;
    }

    @Override
    public void navigateToStatusActivity(Boolean isPrinterSet) {
        getNavigator().navigateToStatusActivity(this, isPrinterSet);
        // finish() takes this launcher off the back stack, so pressing back on the status screen
        // does not return here.
        finish();
    }

    @Override
    public void navigeteToTutorialActivity() {
        // This app has no tutorial screen.
    }

    @Override
    public void navigateToAddPrinterActivityForResult() {
        getNavigator().navigateToAddPrinterActivityForResult(this, ADD_PRINTER_REQUEST);
    }
}
