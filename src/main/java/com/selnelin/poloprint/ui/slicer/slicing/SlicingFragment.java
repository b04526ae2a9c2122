/*
 * Shows three spinners, for slicer, profile and printer profile, plus a Slice button for one file,
 * and forwards the choices to SlicingPresenter. The presenter fills the spinners back through the
 * SlicingScreen methods. Spinner positions are passed as plain indices, which works because each
 * spinner lists its items in the same order as the presenter's lists. Picking a slicer makes the
 * presenter refill the profile spinner, and Slice sends the three positions along with the file
 * URL.
 */
package com.selnelin.poloprint.ui.slicer.slicing;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.selnelin.poloprint.R;
import com.selnelin.poloprint.app.SetupApplication;
import com.selnelin.poloprint.model.SlicerModel;
import com.selnelin.poloprint.model.SpinnerModel;
import com.selnelin.poloprint.ui.Navigator;
import com.selnelin.poloprint.ui.templates.BaseFragmentListener;
import com.selnelin.poloprint.ui.templates.Presenter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Slicer, profile and printer profile choice for one file, and the Slice button.
 */
public class SlicingFragment extends BaseFragmentListener<SlicingScreen> implements SlicingScreen {
    @Inject SlicingPresenter mPresenter;

    /**
     * Null when no file was passed; the view then shows the no-file text and Slice stays disabled.
     */
    private String mFileApiUrl;
    private Spinner mSlicer;
    private Spinner mProfile;
    private Spinner mPrinterProfile;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        SetupApplication.get(getActivity()).getAppComponent().inject(this);
        super.onCreate(savedInstanceState);
        // Read once from the arguments set by the hosting activity.
        mFileApiUrl = getArguments().getString(Navigator.EXTRA_FILE_API_URL);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_slicing, container, false);
        mSlicer = (Spinner) view.findViewById(R.id.slicing_slicer);
        mProfile = (Spinner) view.findViewById(R.id.slicing_profile);
        mPrinterProfile = (Spinner) view.findViewById(R.id.slicing_printer_profile);
        ((TextView) view.findViewById(R.id.slicing_file)).setText(
                mFileApiUrl != null ? mFileApiUrl : getString(R.string.slicing_no_file));

        mSlicer.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
                // The presenter looks this position up in its slicer list and pushes that slicer's
                // profiles to the profile spinner.
                mPresenter.onSlicerSelected(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        Button slice = (Button) view.findViewById(R.id.slicing_slice);
        // Without a file there is nothing to slice, so the button is disabled instead of being
        // checked on each click.
        slice.setEnabled(mFileApiUrl != null);
        slice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing to slice with until every spinner has an entry.
                if (mSlicer.getSelectedItemPosition() < 0 || mProfile.getSelectedItemPosition() < 0
                        || mPrinterProfile.getSelectedItemPosition() < 0) {
                    // A position of -1 is AdapterView.INVALID_POSITION, reported while a spinner
                    // has no adapter or no items.
                    return;
                }
                // Positions index the presenter's lists directly; e.g. slicer 1 and profile 0 mean
                // the second slicer and that slicer's first profile.
                mPresenter.slice(mFileApiUrl, mSlicer.getSelectedItemPosition(),
                        mProfile.getSelectedItemPosition(), mPrinterProfile.getSelectedItemPosition());
            }
        });
        return view;
    }

    @Override
    protected Presenter setPresenter() {
        return mPresenter;
    }

    @Override
    protected SlicingScreen setScreen() {
        return this;
    }

    @Override
    public void showSlicers(List<SlicerModel> slicers) {
        // Names are built in list order, so spinner position i is the presenter's slicer i.
        List<String> names = new ArrayList<>();
        for (SlicerModel slicer : slicers) {
            names.add(slicer.displayName());
        }
        mSlicer.setAdapter(adapter(names));
    }

    @Override
    public void showProfiles(List<SlicerModel.Profile> profiles) {
        List<String> names = new ArrayList<>();
        for (SlicerModel.Profile profile : profiles) {
            names.add(profile.displayName());
        }
        // A new adapter replaces the old profiles each time another slicer is chosen.
        mProfile.setAdapter(adapter(names));
    }

    @Override
    public void showPrinterProfiles(List<SpinnerModel> printerProfiles, int selected) {
        // SpinnerModel items go in as they are, and ArrayAdapter shows each one through its
        // toString().
        mPrinterProfile.setAdapter(adapter(printerProfiles));
        // An index past the end is ignored and the spinner keeps its first entry; e.g. selected 3
        // with two profiles changes nothing.
        if (selected < printerProfiles.size()) {
            mPrinterProfile.setSelection(selected);
        }
    }

    @Override
    public void showSliceResult(boolean success) {
        Toast.makeText(getActivity(), success ? R.string.slicing_sent : R.string.slicing_failed,
                Toast.LENGTH_SHORT).show();
    }

    private <T> ArrayAdapter<T> adapter(List<T> items) {
        // Shared spinner setup: the plain single-line item for the closed spinner and the dropdown
        // layout for the open list.
        ArrayAdapter<T> adapter = new ArrayAdapter<>(getActivity(),
                android.R.layout.simple_spinner_item, items);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        return adapter;
    }
}
