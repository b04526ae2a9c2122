/*
 * Exposes PrinterRepository.sendArbitraryCommand as an injectable use case that takes an
 * ArbitraryCommand. The executors go to the parent class and only the repository is kept for
 * building the request stream.
 */
package com.selnelin.poloprint.domain.interactor;

import com.selnelin.poloprint.domain.executor.PostExecutionThread;
import com.selnelin.poloprint.domain.executor.ThreadExecutor;
import com.selnelin.poloprint.domain.repository.PrinterRepository;
import com.selnelin.poloprint.domain.model.ArbitraryCommand;

import javax.inject.Inject;

import rx.Observable;

/**
 * Sends one or more G-code lines to the printer.
 */
public class SendArbitraryCommand extends UseCaseInput<ArbitraryCommand> {

    private final PrinterRepository mPrinterRepository;

    @Inject
    public SendArbitraryCommand(ThreadExecutor threadExecutor,
                                PostExecutionThread postExecutionThread,
                                PrinterRepository printerRepository) {
        super(threadExecutor, postExecutionThread);
        mPrinterRepository = printerRepository;
    }

    @Override
    protected Observable buildUseCaseObservableInput(ArbitraryCommand input) {
        return mPrinterRepository.sendArbitraryCommand(input);
    }
}
