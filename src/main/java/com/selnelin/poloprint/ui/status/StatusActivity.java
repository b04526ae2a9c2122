/*
 * Hosts three swipeable pages under the navigation menu, injecting its fields before the base
 * classes use them in onCreate. The pager's adapter builds a new fragment for each position it
 * asks for. The websocket service alarm is set with true, and the printer list opens on top when
 * the launching intent says no printer is set. Its own presenter is null, so BaseActivity skips
 * its hooks while BaseNavActivity's NavPresenter still runs.
 */
package com.selnelin.poloprint.ui.status;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.selnelin.poloprint.R;
import com.selnelin.poloprint.app.SetupApplication;
import com.selnelin.poloprint.ui.Navigator;
import com.selnelin.poloprint.ui.cloud_models.CloudModelsFragment;
import com.selnelin.poloprint.ui.files.FilesFragment;
import com.selnelin.poloprint.ui.state.StateFragment;
import com.selnelin.poloprint.ui.templates.BaseNavActivity;
import com.selnelin.poloprint.ui.templates.Presenter;

/**
 * Main screen: pages for the printer state, its files and the cloud models. Starts the TCP/UDP
 * service.
 */
public class StatusActivity extends BaseNavActivity<StatusActivity> {

    private ViewPager mViewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection has to come first, because BaseNavActivity.onCreate initializes mPresenter and
        // the resume hooks use mNetworkChecker; both would still be null otherwise.
        SetupApplication.get(this).getAppComponent().inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_status);

        mViewPager = (ViewPager) findViewById(R.id.status_view_pager);
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Position 0 is the state page and 1 the files page; any other position, which
                // with a count of 3 can only be 2, yields the cloud models page.
                switch (position) {
                    case 0:
                        return new StateFragment();
                    case 1:
                        return new FilesFragment();
                    default:
                        return new CloudModelsFragment();
                }
            }

            @Override
            public int getCount() {
                return 3;
            }
        });

        getNavigator().setWebsocketServiceAlarm(this, true);
        // The extra defaults to true, so an intent without it counts as having a printer; only an
        // explicit false opens the printer list.
        if (!getIntent().getBooleanExtra(Navigator.EXTRA_IS_PRINTER_SET, true)) {
            getNavigator().navigateToPrinterListActivity(this);
        }
    }

    /**
     * Expects an index from 0 to 2, the range the adapter serves.
     */
    public void setFragment(int position) {
        mViewPager.setCurrentItem(position);
    }

    /**
     * The pages have their own presenters; only the navigation presenter runs here.
     */
    @Override
    protected Presenter setPresenter() {
        return null;
    }

    @Override
    protected StatusActivity setScreen() {
        return this;
    }
}
