package com.selnelin.poloprint.domain.executor;

import rx.Scheduler;

/**
 * This is a post execution behaviour for running interactors.
 */
public interface PostExecutionThread {
    /**
     * Scheduler on which interactor results are delivered back to subscribers.
     */
    Scheduler getScheduler();
}
