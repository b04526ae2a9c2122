/*
 * Use case that passes an edited Printer to PrinterRepository.verifyPrinterEdit and returns its
 * Boolean Observable unchanged; any checking is done by the repository, not here. Run it with
 * execute(subscriber, printer): the Observable is subscribed on the ThreadExecutor and its result
 * is delivered on the PostExecutionThread.
 */
package com.selnelin.poloprint.domain.interactor;

import com.selnelin.poloprint.domain.executor.PostExecutionThread;
import com.selnelin.poloprint.domain.executor.ThreadExecutor;
import com.selnelin.poloprint.domain.repository.PrinterRepository;
import com.selnelin.poloprint.domain.model.Printer;

import javax.inject.Inject;

import rx.Observable;

/**
 * Saves a new printer name; emits false when another printer already has it.
 */
public class VerifyPrinterEdit extends UseCaseInput<Printer> {

    private final PrinterRepository mPrinterRepository;

    @Inject
    public VerifyPrinterEdit(ThreadExecutor threadExecutor,
                             PostExecutionThread postExecutionThread,
                             PrinterRepository printerRepository) {
        super(threadExecutor, postExecutionThread);
        mPrinterRepository = printerRepository;
    }

    @Override
    protected Observable buildUseCaseObservableInput(Printer input) {
        return mPrinterRepository.verifyPrinterEdit(input);
    }
}
