/*
 * Exposes PrinterRepository.connectToPrinter as an injectable use case that takes no input. The
 * request details come from the repository, not from the caller.
 */
package com.selnelin.poloprint.domain.interactor;

import com.selnelin.poloprint.domain.executor.PostExecutionThread;
import com.selnelin.poloprint.domain.executor.ThreadExecutor;
import com.selnelin.poloprint.domain.repository.PrinterRepository;

import javax.inject.Inject;

import rx.Observable;

/**
 * Asks the printer's server to connect to the printer.
 */
public class ConnectToPrinter extends UseCase {

    private final PrinterRepository mPrinterRepository;

    @Inject
    public ConnectToPrinter(ThreadExecutor threadExecutor,
                            PostExecutionThread postExecutionThread,
                            PrinterRepository printerRepository) {
        super(threadExecutor, postExecutionThread);
        mPrinterRepository = printerRepository;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return mPrinterRepository.connectToPrinter();
    }
}
