/*
 * Exposes PrinterRepository.deletePrinterById as an injectable use case that takes a boxed Long.
 * The executors go to the parent class and only the repository is kept.
 */
package com.selnelin.poloprint.domain.interactor;

import com.selnelin.poloprint.domain.executor.PostExecutionThread;
import com.selnelin.poloprint.domain.executor.ThreadExecutor;
import com.selnelin.poloprint.domain.repository.PrinterRepository;

import javax.inject.Inject;

import rx.Observable;

/**
 * Removes one printer; the input is its id.
 */
public class DeletePrinterById extends UseCaseInput<Long> {

    private final PrinterRepository mPrinterRepository;

    @Inject
    public DeletePrinterById(ThreadExecutor threadExecutor,
                             PostExecutionThread postExecutionThread,
                             PrinterRepository printerRepository) {
        super(threadExecutor, postExecutionThread);
        mPrinterRepository = printerRepository;
    }

    @Override
    protected Observable buildUseCaseObservableInput(Long input) {
        return mPrinterRepository.deletePrinterById(input);
    }
}
