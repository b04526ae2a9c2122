/*
 * Exposes PrinterRepository.sendToolCommand as an injectable use case that takes a ToolCommand.
 * The executors go to the parent class and only the repository is kept for building the stream.
 */
package com.selnelin.poloprint.domain.interactor;

import com.selnelin.poloprint.domain.executor.PostExecutionThread;
import com.selnelin.poloprint.domain.executor.ThreadExecutor;
import com.selnelin.poloprint.domain.repository.PrinterRepository;
import com.selnelin.poloprint.domain.model.ToolCommand;

import javax.inject.Inject;

import rx.Observable;

/**
 * Sends an extrude, retract or flow rate command to the selected tool.
 */
public class SendToolCommand extends UseCaseInput<ToolCommand> {

    private final PrinterRepository mPrinterRepository;

    @Inject
    public SendToolCommand(ThreadExecutor threadExecutor,
                           PostExecutionThread postExecutionThread,
                           PrinterRepository printerRepository) {
        super(threadExecutor, postExecutionThread);
        mPrinterRepository = printerRepository;
    }

    @Override
    protected Observable buildUseCaseObservableInput(ToolCommand input) {
        return mPrinterRepository.sendToolCommand(input);
    }
}
