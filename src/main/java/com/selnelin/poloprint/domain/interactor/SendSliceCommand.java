/*
 * Exposes PrinterRepository.sendSliceCommand as an injectable use case whose input is a map from
 * string keys to string values. The executors go to the parent class and only the repository is
 * kept.
 */
package com.selnelin.poloprint.domain.interactor;

import com.selnelin.poloprint.domain.executor.PostExecutionThread;
import com.selnelin.poloprint.domain.executor.ThreadExecutor;
import com.selnelin.poloprint.domain.repository.PrinterRepository;

import java.util.Map;

import javax.inject.Inject;

import rx.Observable;

/**
 * Slices a file; the input holds file, slicer, profile, printerProfile and gcode.
 */
public class SendSliceCommand extends UseCaseInput<Map<String, String>> {

    private final PrinterRepository mPrinterRepository;

    @Inject
    public SendSliceCommand(ThreadExecutor threadExecutor,
                            PostExecutionThread postExecutionThread,
                            PrinterRepository printerRepository) {
        super(threadExecutor, postExecutionThread);
        mPrinterRepository = printerRepository;
    }

    @Override
    protected Observable buildUseCaseObservableInput(Map<String, String> input) {
        return mPrinterRepository.sendSliceCommand(input);
    }
}
