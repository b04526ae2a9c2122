/*
 * Displays the state page of the status screen; StatePresenter calls the setters here to show the
 * printer name, link status, printer status and four temperatures. The text views are looked up in
 * onCreateView, so the setters rely on the view having been created.
 */
package com.selnelin.poloprint.ui.state;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selnelin.poloprint.R;
import com.selnelin.poloprint.app.SetupApplication;
import com.selnelin.poloprint.ui.templates.BaseFragmentListener;
import com.selnelin.poloprint.ui.templates.Presenter;

import javax.inject.Inject;

/**
 * State page of the status screen: printer name, link status, printer status and temperatures.
 */
public class StateFragment extends BaseFragmentListener<StateScreen> implements StateScreen {
    @Inject StatePresenter mPresenter;

    private TextView mPrinterName;
    private TextView mLinkStatus;
    private TextView mPrinterStatus;
    private TextView mTool0;
    private TextView mTool1;
    private TextView mCavity;
    private TextView mBed;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection comes before super.onCreate, so mPresenter is set if the base class reads
        // setPresenter() there.
        SetupApplication.get(getActivity()).getAppComponent().inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_state, container, false);
        mPrinterName = (TextView) view.findViewById(R.id.state_printer_name);
        mLinkStatus = (TextView) view.findViewById(R.id.state_link_status);
        mPrinterStatus = (TextView) view.findViewById(R.id.state_printer_status);
        mTool0 = (TextView) view.findViewById(R.id.state_temp_t0);
        mTool1 = (TextView) view.findViewById(R.id.state_temp_t1);
        mCavity = (TextView) view.findViewById(R.id.state_temp_cavity);
        mBed = (TextView) view.findViewById(R.id.state_temp_bed);
        return view;
    }

    @Override
    protected Presenter setPresenter() {
        return mPresenter;
    }

    @Override
    protected StateScreen setScreen() {
        return this;
    }

    @Override
    public void setPrinterName(String name) {
        mPrinterName.setText(name);
    }

    /**
     * textRes is a string resource id. The anchored pattern removes only a leading " - ", so " -
     * Online" shows as "Online", and text without that prefix is unchanged.
     */
    @Override
    public void setLinkStatus(int textRes) {
        // The shared status strings start with " - " for titles; the page shows them without it.
        mLinkStatus.setText(getString(textRes).replaceFirst("^ - ", ""));
    }

    @Override
    public void setPrinterStatus(String status) {
        // The raw status is inserted into the state_printer_status format instead of being shown
        // alone.
        mPrinterStatus.setText(getString(R.string.state_printer_status, status));
    }

    @Override
    public void setTemperatures(float tool0, float tool1, float cavity, float bed) {
        // Each float fills its own format string, in the order tool 0, tool 1, cavity, bed,
        // matching the parameters.
        mTool0.setText(getString(R.string.state_temp_t0, tool0));
        mTool1.setText(getString(R.string.state_temp_t1, tool1));
        mCavity.setText(getString(R.string.state_temp_cavity, cavity));
        mBed.setText(getString(R.string.state_temp_bed, bed));
    }
}
