/*
 * On every resume, runs the CheckIfDbIsEmpty use case and hands the inverted answer to the screen,
 * which then opens the status screen. The screen reference comes from onInitialize, so
 * onInitialize must run before onResume.
 */
package com.selnelin.poloprint.ui.dispatch;

import com.selnelin.poloprint.domain.interactor.CheckIfDbIsEmpty;
import com.selnelin.poloprint.domain.interactor.DefaultSubscriber;
import com.selnelin.poloprint.ui.templates.UseCasePresenter;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Sends the user to the status screen, telling it whether a printer is saved.
 */
public class DispatchPresenter extends UseCasePresenter<DispatchScreen> {

    private final CheckIfDbIsEmpty mCheckIfDbIsEmpty;

    private DispatchScreen mScreen;

    @Inject
    public DispatchPresenter(CheckIfDbIsEmpty checkIfDbIsEmpty) {
        super(null, checkIfDbIsEmpty);
        mCheckIfDbIsEmpty = checkIfDbIsEmpty;
    }

    @Override
    protected void onInitialize(DispatchScreen screen) {
        mScreen = screen;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new subscriber is made on each resume, so every return to this screen checks the
        // database again.
        mCheckIfDbIsEmpty.execute(new CheckIfDbIsEmptySubscriber());
    }

    private final class CheckIfDbIsEmptySubscriber extends DefaultSubscriber<Boolean> {
        @Override
        public void onError(Throwable e) {
            // Errors are only logged, so after a failed check the screen never navigates.
            Timber.e(e, null);
        }

        @Override
        public void onNext(Boolean isEmpty) {
            // isEmpty true means no printer is saved, so the status screen is told false.
            mScreen.navigateToStatusActivity(!isEmpty);
        }
    }
}
