/*
 * Opens the slicing screen. It injects its presenter, sets the layout and, on first creation only,
 * adds a SlicingFragment whose arguments carry the file URL from the launching intent.
 */
package com.selnelin.poloprint.ui.slicer;

import android.os.Bundle;

import com.selnelin.poloprint.R;
import com.selnelin.poloprint.app.SetupApplication;
import com.selnelin.poloprint.ui.Navigator;
import com.selnelin.poloprint.ui.slicer.slicing.SlicingFragment;
import com.selnelin.poloprint.ui.templates.BaseNavActivity;
import com.selnelin.poloprint.ui.templates.Presenter;

import javax.inject.Inject;

/**
 * Hosts SlicingFragment for the file whose apiUrl came in Navigator.EXTRA_FILE_API_URL (may be null).
 */
public class SlicerActivity extends BaseNavActivity<SlicerScreen> implements SlicerScreen {
    @Inject SlicerPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection comes before super.onCreate, so mPresenter is set if the base class reads
        // setPresenter() there.
        SetupApplication.get(this).getAppComponent().inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_slicer);
        // On recreation the fragment manager restores the earlier fragment, so adding one again
        // would stack a second copy.
        if (savedInstanceState == null) {
            Bundle args = new Bundle();
            // The extra is copied into the fragment's arguments, which are kept across recreation,
            // so the fragment reads the URL from there and not from the intent.
            args.putString(Navigator.EXTRA_FILE_API_URL,
                    getIntent().getStringExtra(Navigator.EXTRA_FILE_API_URL));
            SlicingFragment fragment = new SlicingFragment();
            fragment.setArguments(args);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.slicer_container, fragment)
                    .commit();
        }
    }

    @Override
    protected Presenter setPresenter() {
        return mPresenter;
    }

    @Override
    protected SlicerScreen setScreen() {
        return this;
    }
}
