/*
 * Exposes PrinterRepository.sendPrintHeadCommand as an injectable use case that takes a
 * PrintHeadCommand. The executors go to the parent class and only the repository is kept for
 * building the stream.
 */
package com.selnelin.poloprint.domain.interactor;

import com.selnelin.poloprint.domain.executor.PostExecutionThread;
import com.selnelin.poloprint.domain.executor.ThreadExecutor;
import com.selnelin.poloprint.domain.repository.PrinterRepository;
import com.selnelin.poloprint.domain.model.PrintHeadCommand;

import javax.inject.Inject;

import rx.Observable;

/**
 * Sends a jog, home or feed rate command to the print head.
 */
public class SendPrintHeadCommand extends UseCaseInput<PrintHeadCommand> {

    private final PrinterRepository mPrinterRepository;

    @Inject
    public SendPrintHeadCommand(ThreadExecutor threadExecutor,
                                PostExecutionThread postExecutionThread,
                                PrinterRepository printerRepository) {
        super(threadExecutor, postExecutionThread);
        mPrinterRepository = printerRepository;
    }

    @Override
    protected Observable buildUseCaseObservableInput(PrintHeadCommand input) {
        return mPrinterRepository.sendPrintHeadCommand(input);
    }
}
