/*
 * Exposes PrinterRepository.getSlicers as an injectable use case that takes no input. The
 * executors go to the parent class and only the repository is kept.
 */
package com.selnelin.poloprint.domain.interactor;

import com.selnelin.poloprint.domain.executor.PostExecutionThread;
import com.selnelin.poloprint.domain.executor.ThreadExecutor;
import com.selnelin.poloprint.domain.repository.PrinterRepository;

import javax.inject.Inject;

import rx.Observable;

/**
 * Emits the slicers of the printer's server, keyed by name.
 */
public class GetSlicers extends UseCase {

    private final PrinterRepository mPrinterRepository;

    @Inject
    public GetSlicers(ThreadExecutor threadExecutor,
                      PostExecutionThread postExecutionThread,
                      PrinterRepository printerRepository) {
        super(threadExecutor, postExecutionThread);
        mPrinterRepository = printerRepository;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return mPrinterRepository.getSlicers();
    }
}
