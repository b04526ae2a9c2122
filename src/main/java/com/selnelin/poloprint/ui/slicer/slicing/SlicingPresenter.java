/*
 * Feeds the slicing screen. On resume it starts loading the slicer list and the connection
 * details, keeps both resulting lists, and pushes slicer names and printer profiles to the screen.
 * The screen answers with spinner positions, which onSlicerSelected and slice use as indices into
 * mSlicers, a slicer's profiles and mPrinterProfiles. slice turns those picks and the file URL
 * into a command map and sends it, then reports the Boolean result, or false on error.
 */
package com.selnelin.poloprint.ui.slicer.slicing;

import com.selnelin.poloprint.data.entity.SlicerEntity;
import com.selnelin.poloprint.domain.interactor.DefaultSubscriber;
import com.selnelin.poloprint.domain.interactor.GetConnectionDetails;
import com.selnelin.poloprint.domain.interactor.GetSlicers;
import com.selnelin.poloprint.domain.interactor.SendSliceCommand;
import com.selnelin.poloprint.domain.model.Connection;
import com.selnelin.poloprint.mapper.ConnectionMapper;
import com.selnelin.poloprint.mapper.SlicerModelMapper;
import com.selnelin.poloprint.model.ConnectModel;
import com.selnelin.poloprint.model.SlicerModel;
import com.selnelin.poloprint.model.SpinnerModel;
import com.selnelin.poloprint.ui.templates.UseCasePresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

/**
 * Loads the slicers and printer profiles and sends the slice command for the chosen file.
 */
public class SlicingPresenter extends UseCasePresenter<SlicingScreen> {
    /**
     * Set in onInitialize; every subscriber callback writes to it.
     */
    private SlicingScreen mScreen;
    private final GetSlicers mGetSlicers;
    private final SlicerModelMapper mSlicerModelMapper;
    private final GetConnectionDetails mGetConnectionDetails;
    private final ConnectionMapper mConnectionMapper;
    private final SlicerModelMapper.Command mCommandMapper;
    private final SendSliceCommand mSendSliceCommand;
    /**
     * Replaced on each slicer load; slicer spinner positions index into it.
     */
    private List<SlicerModel> mSlicers = new ArrayList<>();
    /**
     * Replaced on each connection load; printer profile spinner positions index into it.
     */
    private List<SpinnerModel> mPrinterProfiles = new ArrayList<>();

    @Inject
    public SlicingPresenter(GetSlicers getSlicers,
                            SlicerModelMapper slicerModelMapper,
                            GetConnectionDetails getConnectionDetails,
                            ConnectionMapper connectionMapper,
                            SlicerModelMapper.Command commandMapper,
                            SendSliceCommand sendSliceCommand,
                            EventBus eventBus) {
        // The base class receives the slicer mapper and the three use cases.
        super(slicerModelMapper, getSlicers, getConnectionDetails, sendSliceCommand);
        mGetSlicers = getSlicers;
        mSlicerModelMapper = slicerModelMapper;
        mGetConnectionDetails = getConnectionDetails;
        mConnectionMapper = connectionMapper;
        mCommandMapper = commandMapper;
        mSendSliceCommand = sendSliceCommand;
    }

    @Override
    protected void onInitialize(SlicingScreen screen) {
        mScreen = screen;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both loads run on every resume, so the spinners are refilled whenever the screen comes
        // back.
        mGetSlicers.execute(new SlicersSubscriber());
        mGetConnectionDetails.execute(new ConnectionSubscriber());
    }

    public void onSlicerSelected(int position) {
        // Pushes that slicer's own profile list, so later profile positions refer to the slicer
        // chosen last.
        mScreen.showProfiles(mSlicers.get(position).profiles());
    }

    public void slice(String fileApiUrl, int slicerPosition, int profilePosition,
                      int printerProfilePosition) {
        SlicerModel slicer = mSlicers.get(slicerPosition);
        // The profile is looked up within the chosen slicer, so profilePosition only has meaning
        // together with slicerPosition; e.g. (1, 2, 0) means slicer 1's third profile and the
        // first printer profile.
        Map<String, String> command = mCommandMapper.call(fileApiUrl, slicer,
                slicer.profiles().get(profilePosition), mPrinterProfiles.get(printerProfilePosition));
        mSendSliceCommand.execute(new SliceSubscriber(), command);
    }

    private final class SlicersSubscriber extends DefaultSubscriber<Map<String, SlicerEntity>> {
        @Override
        public void onError(Throwable e) {
            Timber.e(e, null);
        }

        @Override
        public void onNext(Map<String, SlicerEntity> slicers) {
            // The mapper turns the map from GetSlicers into a list whose order fixes the spinner
            // positions.
            mSlicers = mSlicerModelMapper.call(slicers);
            mScreen.showSlicers(mSlicers);
            // The spinner starts on the first (default) slicer.
            if (!mSlicers.isEmpty()) {
                onSlicerSelected(0);
            }
        }
    }

    private final class ConnectionSubscriber extends DefaultSubscriber<Connection> {
        @Override
        public void onError(Throwable e) {
            Timber.e(e, null);
        }

        @Override
        public void onNext(Connection connection) {
            ConnectModel model = mConnectionMapper.call(connection);
            // Stored so that slice can map a spinner position back to the profile item.
            mPrinterProfiles = model.printerProfiles();
            // selectedPrinterProfileId is passed as the spinner index to preselect.
            mScreen.showPrinterProfiles(mPrinterProfiles, model.selectedPrinterProfileId());
        }
    }

    private final class SliceSubscriber extends DefaultSubscriber<Boolean> {
        @Override
        public void onError(Throwable e) {
            Timber.e(e, null);
            // A failed call shows the same failure toast as a false result.
            mScreen.showSliceResult(false);
        }

        @Override
        public void onNext(Boolean success) {
            mScreen.showSliceResult(success);
        }
    }
}
