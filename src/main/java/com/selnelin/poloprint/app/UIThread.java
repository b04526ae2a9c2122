package com.selnelin.poloprint.app;

import com.selnelin.poloprint.domain.executor.PostExecutionThread;

import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Delivers use case results on the Android main thread.
 */
public class UIThread implements PostExecutionThread {
    @Override
    public Scheduler getScheduler() {
        // Observing on this scheduler lets subscribers update views directly.
        return AndroidSchedulers.mainThread();
    }
}
