/*
 * Exposes PrinterRepository.getStickyNotificationSetting as an injectable use case that takes no
 * input. Like GetPushNotificationSetting, it reads a setting through the printer repository.
 */
package com.selnelin.poloprint.domain.interactor;

import com.selnelin.poloprint.domain.executor.PostExecutionThread;
import com.selnelin.poloprint.domain.executor.ThreadExecutor;
import com.selnelin.poloprint.domain.repository.PrinterRepository;

import javax.inject.Inject;

import rx.Observable;

/**
 * Emits whether the sticky print notification is on.
 */
public class GetStickyNotificationSetting extends UseCase {

    private final PrinterRepository mPrinterRepository;

    @Inject
    public GetStickyNotificationSetting(ThreadExecutor threadExecutor,
                                        PostExecutionThread postExecutionThread,
                                        PrinterRepository printerRepository) {
        super(threadExecutor, postExecutionThread);
        mPrinterRepository = printerRepository;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return mPrinterRepository.getStickyNotificationSetting();
    }
}
