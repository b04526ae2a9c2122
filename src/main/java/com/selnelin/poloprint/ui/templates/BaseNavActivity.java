/*
 * Adds a four-item options menu to BaseActivity and runs an injected NavPresenter beside the
 * subclass's presenter. The NavPresenter is initialized and resumed after the base presenter and
 * is paused and destroyed before it, so the two nest. Menu choices go to the NavPresenter first.
 */
package com.selnelin.poloprint.ui.templates;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.selnelin.poloprint.R;

import javax.inject.Inject;

/**
 * Activity with the app's navigation menu; its NavPresenter runs beside the subclass's presenter.
 */
public abstract class BaseNavActivity<V> extends BaseActivity<V> {

    @Inject
    NavPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mPresenter must already be injected here; it is initialized with the activity itself as
        // its screen.
        mPresenter.initialize(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.onResume();
        mNetworkChecker.subscribe(mPresenter.getNetworkListener());
    }

    @Override
    protected void onPause() {
        mNetworkChecker.unsubscribe(mPresenter.getNetworkListener());
        mPresenter.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        mPresenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The item ids are NavPresenter's constants 1 to 4, so onNavigationItemSelected can map
        // each one back to a screen.
        menu.add(Menu.NONE, NavPresenter.ITEM_STATUS, Menu.NONE, R.string.nav_status);
        menu.add(Menu.NONE, NavPresenter.ITEM_PRINTERS, Menu.NONE, R.string.nav_printers);
        menu.add(Menu.NONE, NavPresenter.ITEM_PRINT_HEAD, Menu.NONE, R.string.nav_print_head);
        menu.add(Menu.NONE, NavPresenter.ITEM_SLICER, Menu.NONE, R.string.nav_slicer);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // An id the NavPresenter does not handle returns false there and falls through to the
        // default handling.
        return mPresenter.onNavigationItemSelected(item.getItemId()) || super.onOptionsItemSelected(item);
    }
}
