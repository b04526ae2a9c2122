/*
 * Use case that passes a printer id to PrinterRepository.setActivePrinter. execute(subscriber, id)
 * in UseCaseInput builds that Observable and subscribes it through UseCase, so the subscription
 * runs on the ThreadExecutor and the emitted Printer reaches the subscriber on the
 * PostExecutionThread.
 */
package com.selnelin.poloprint.domain.interactor;

import com.selnelin.poloprint.domain.executor.PostExecutionThread;
import com.selnelin.poloprint.domain.executor.ThreadExecutor;
import com.selnelin.poloprint.domain.repository.PrinterRepository;

import javax.inject.Inject;

import rx.Observable;

/**
 * Makes the printer with the given id the only active one and emits it.
 */
public class SetActivePrinter extends UseCaseInput<Long> {

    private final PrinterRepository mPrinterRepository;

    @Inject
    public SetActivePrinter(ThreadExecutor threadExecutor,
                            PostExecutionThread postExecutionThread,
                            PrinterRepository printerRepository) {
        super(threadExecutor, postExecutionThread);
        mPrinterRepository = printerRepository;
    }

    @Override
    protected Observable buildUseCaseObservableInput(Long input) {
        return mPrinterRepository.setActivePrinter(input);
    }
}
