/*
 * Exposes PrinterRepository.deleteFile as an injectable use case that takes one String. The
 * executors go to the parent class and only the repository is kept.
 */
package com.selnelin.poloprint.domain.interactor;

import com.selnelin.poloprint.domain.executor.PostExecutionThread;
import com.selnelin.poloprint.domain.executor.ThreadExecutor;
import com.selnelin.poloprint.domain.repository.PrinterRepository;

import javax.inject.Inject;

import rx.Observable;

/**
 * Deletes a file; the input is its api url.
 */
public class DeleteFile extends UseCaseInput<String> {

    private final PrinterRepository mPrinterRepository;

    @Inject
    public DeleteFile(ThreadExecutor threadExecutor,
                      PostExecutionThread postExecutionThread,
                      PrinterRepository printerRepository) {
        super(threadExecutor, postExecutionThread);
        mPrinterRepository = printerRepository;
    }

    @Override
    protected Observable buildUseCaseObservableInput(String input) {
        return mPrinterRepository.deleteFile(input);
    }
}
