/*
 * Immutable printer status snapshot, built for example by WebsocketModelFakeMapper. It holds
 * printing and operational flags, a state name, log lines, the current file, time left and
 * completion progress, all fixed by the constructor.
 */
package com.selnelin.poloprint.model;

import java.util.List;

public class WebsocketModel {

    private final boolean mPrinting;
    private final boolean mOperational;
    private final String mState;
    private final List<String> mLogs;
    private final String mFile;
    private final String mPrintTimeLeft;
    /**
     * Stored as given; nothing here bounds it to 0..100.
     */
    private final int mCompletionProgress;

    public WebsocketModel(boolean printing, boolean operational, String state, List<String> logs,
                          String file, String printTimeLeft, int completionProgress) {
        mPrinting = printing;
        mOperational = operational;
        mState = state;
        // The list is kept by reference, so later changes by whoever passed it show through
        // logs().
        mLogs = logs;
        mFile = file;
        mPrintTimeLeft = printTimeLeft;
        mCompletionProgress = completionProgress;
    }

    public boolean printing() {
        return mPrinting;
    }

    public boolean operational() {
        return mOperational;
    }

    public String state() {
        return mState;
    }

    public List<String> logs() {
        return mLogs;
    }

    public String file() {
        return mFile;
    }

    public String printTimeLeft() {
        return mPrintTimeLeft;
    }

    public int completionProgress() {
        return mCompletionProgress;
    }
}
