/*
 * Exposes PrinterRepository.getPrinters as an injectable use case that takes no input. The
 * executors go to the parent class and only the repository is kept.
 */
package com.selnelin.poloprint.domain.interactor;

import com.selnelin.poloprint.domain.executor.PostExecutionThread;
import com.selnelin.poloprint.domain.executor.ThreadExecutor;
import com.selnelin.poloprint.domain.repository.PrinterRepository;

import javax.inject.Inject;

import rx.Observable;

/**
 * Emits the list of saved printers.
 */
public class GetPrinters extends UseCase {

    private final PrinterRepository mPrinterRepository;

    @Inject
    public GetPrinters(ThreadExecutor threadExecutor,
                       PostExecutionThread postExecutionThread,
                       PrinterRepository printerRepository) {
        super(threadExecutor, postExecutionThread);
        mPrinterRepository = printerRepository;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return mPrinterRepository.getPrinters();
    }
}
