/*
 * Deletes printers by a list of ids as a use case. The executor and post-execution thread go to
 * the UseCaseInput base class, while the list is forwarded unchanged to the repository, whose
 * Observable becomes the result.
 */
package com.selnelin.poloprint.domain.interactor;

import com.selnelin.poloprint.domain.executor.PostExecutionThread;
import com.selnelin.poloprint.domain.executor.ThreadExecutor;
import com.selnelin.poloprint.domain.repository.PrinterRepository;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class DeletePrinterByIds extends UseCaseInput<List<Long>> {

    private final PrinterRepository mPrinterRepository;

    @Inject
    public DeletePrinterByIds(ThreadExecutor threadExecutor,
                              PostExecutionThread postExecutionThread,
                              PrinterRepository printerRepository) {
        super(threadExecutor, postExecutionThread);
        mPrinterRepository = printerRepository;
    }


    @Override
    protected Observable buildUseCaseObservableInput(List<Long> ids) {
        return mPrinterRepository.deletePrinterByIds(ids);
    }
}
