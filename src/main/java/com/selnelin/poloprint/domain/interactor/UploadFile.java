/*
 * Use case that forwards a java.io.File to PrinterRepository.uploadFile. The repository method
 * itself is called on the caller's thread when execute(subscriber, file) builds the Observable.
 * Only the subscription to that Observable runs on the ThreadExecutor, and the Boolean result
 * arrives on the PostExecutionThread.
 */
package com.selnelin.poloprint.domain.interactor;

import com.selnelin.poloprint.domain.executor.PostExecutionThread;
import com.selnelin.poloprint.domain.executor.ThreadExecutor;
import com.selnelin.poloprint.domain.repository.PrinterRepository;

import java.io.File;

import javax.inject.Inject;

import rx.Observable;

/**
 * Sends a local file to the printer.
 */
public class UploadFile extends UseCaseInput<File> {

    private final PrinterRepository mPrinterRepository;

    @Inject
    public UploadFile(ThreadExecutor threadExecutor,
                      PostExecutionThread postExecutionThread,
                      PrinterRepository printerRepository) {
        super(threadExecutor, postExecutionThread);
        mPrinterRepository = printerRepository;
    }

    @Override
    protected Observable buildUseCaseObservableInput(File input) {
        return mPrinterRepository.uploadFile(input);
    }
}
