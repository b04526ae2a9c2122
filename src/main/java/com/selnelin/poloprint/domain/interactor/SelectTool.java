/*
 * Exposes PrinterRepository.selectTool as an injectable use case that takes a boxed Integer index.
 * The executors go to the parent class and only the repository is kept.
 */
package com.selnelin.poloprint.domain.interactor;

import com.selnelin.poloprint.domain.executor.PostExecutionThread;
import com.selnelin.poloprint.domain.executor.ThreadExecutor;
import com.selnelin.poloprint.domain.repository.PrinterRepository;

import javax.inject.Inject;

import rx.Observable;

/**
 * Selects the tool (extruder) with the given index.
 */
public class SelectTool extends UseCaseInput<Integer> {

    private final PrinterRepository mPrinterRepository;

    @Inject
    public SelectTool(ThreadExecutor threadExecutor,
                      PostExecutionThread postExecutionThread,
                      PrinterRepository printerRepository) {
        super(threadExecutor, postExecutionThread);
        mPrinterRepository = printerRepository;
    }

    @Override
    protected Observable buildUseCaseObservableInput(Integer input) {
        return mPrinterRepository.selectTool(input);
    }
}
