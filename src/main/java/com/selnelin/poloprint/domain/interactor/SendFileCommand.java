/*
 * Exposes PrinterRepository.sendFileCommand as an injectable use case that takes one String. The
 * executors go to the parent class and only the repository is kept.
 */
package com.selnelin.poloprint.domain.interactor;

import com.selnelin.poloprint.domain.executor.PostExecutionThread;
import com.selnelin.poloprint.domain.executor.ThreadExecutor;
import com.selnelin.poloprint.domain.repository.PrinterRepository;

import javax.inject.Inject;

import rx.Observable;

/**
 * Selects a file and starts printing it; the input is its api url.
 */
public class SendFileCommand extends UseCaseInput<String> {

    private final PrinterRepository mPrinterRepository;

    @Inject
    public SendFileCommand(ThreadExecutor threadExecutor,
                           PostExecutionThread postExecutionThread,
                           PrinterRepository printerRepository) {
        super(threadExecutor, postExecutionThread);
        mPrinterRepository = printerRepository;
    }

    @Override
    protected Observable buildUseCaseObservableInput(String input) {
        return mPrinterRepository.sendFileCommand(input);
    }
}
