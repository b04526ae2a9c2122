/*
 * Use case that hands a Printer to PrinterRepository.setPrinterPrefs and exposes the Boolean
 * Observable it returns. Callers run it with execute(subscriber, printer), which subscribes on the
 * ThreadExecutor and observes on the PostExecutionThread. Each call to execute replaces the
 * subscription that unsubscribe() cancels.
 */
package com.selnelin.poloprint.domain.interactor;

import com.selnelin.poloprint.domain.executor.PostExecutionThread;
import com.selnelin.poloprint.domain.executor.ThreadExecutor;
import com.selnelin.poloprint.domain.repository.PrinterRepository;
import com.selnelin.poloprint.domain.model.Printer;

import javax.inject.Inject;

import rx.Observable;

/**
 * Stores the printer's address, port and api key in the settings.
 */
public class SetPrinterPrefs extends UseCaseInput<Printer> {

    private final PrinterRepository mPrinterRepository;

    @Inject
    public SetPrinterPrefs(ThreadExecutor threadExecutor,
                           PostExecutionThread postExecutionThread,
                           PrinterRepository printerRepository) {
        super(threadExecutor, postExecutionThread);
        mPrinterRepository = printerRepository;
    }

    @Override
    protected Observable buildUseCaseObservableInput(Printer input) {
        return mPrinterRepository.setPrinterPrefs(input);
    }
}
