/*
 * Exposes PrinterRepository.addPrinterDetails as an injectable use case that takes an AddPrinter.
 * The two executors are passed to the parent class, and the repository is kept for building the
 * stream.
 */
package com.selnelin.poloprint.domain.interactor;

import com.selnelin.poloprint.domain.executor.PostExecutionThread;
import com.selnelin.poloprint.domain.executor.ThreadExecutor;
import com.selnelin.poloprint.domain.repository.PrinterRepository;
import com.selnelin.poloprint.domain.model.AddPrinter;

import javax.inject.Inject;

import rx.Observable;

/**
 * Saves a printer, replacing the one with the same host; emits its id.
 */
public class AddPrinterDetails extends UseCaseInput<AddPrinter> {

    private final PrinterRepository mPrinterRepository;

    @Inject
    public AddPrinterDetails(ThreadExecutor threadExecutor,
                             PostExecutionThread postExecutionThread,
                             PrinterRepository printerRepository) {
        super(threadExecutor, postExecutionThread);
        mPrinterRepository = printerRepository;
    }

    @Override
    protected Observable buildUseCaseObservableInput(AddPrinter input) {
        return mPrinterRepository.addPrinterDetails(input);
    }
}
