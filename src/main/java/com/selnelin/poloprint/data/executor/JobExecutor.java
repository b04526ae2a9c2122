/*
 * Implements ThreadExecutor by passing each Runnable to one ThreadPoolExecutor, which is created
 * in the constructor and shared by every call.
 */
package com.selnelin.poloprint.data.executor;

import com.selnelin.poloprint.domain.executor.ThreadExecutor;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Runs the use cases on a small pool of background threads.
 */
public class JobExecutor implements ThreadExecutor {

    /**
     * The work queue is an unbounded LinkedBlockingQueue, and ThreadPoolExecutor adds threads
     * beyond the core size only when its queue is full. So at most three tasks run at once, and a
     * fourth waits in the queue. The keep-alive applies only to threads above the core size, so
     * the three core threads stay alive when idle.
     */
    private static final int CORE_POOL_SIZE = 3;
    private static final int MAX_POOL_SIZE = 5;
    private static final int KEEP_ALIVE_SECONDS = 10;

    private final ThreadPoolExecutor mThreadPoolExecutor;

    public JobExecutor() {
        mThreadPoolExecutor = new ThreadPoolExecutor(CORE_POOL_SIZE, MAX_POOL_SIZE,
                KEEP_ALIVE_SECONDS, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
    }

    @Override
    public void execute(Runnable runnable) {
        // Returns at once. The runnable runs later on a pool thread.
        mThreadPoolExecutor.execute(runnable);
    }
}
