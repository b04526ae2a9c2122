/*
 * Dagger factory for PrintHeadPresenter. It stores one provider per constructor argument plus a
 * members injector. Each get() pulls a fresh value from every provider, builds the presenter, and
 * then runs the members injector on it before returning it.
 */
package com.selnelin.poloprint.ui.print_head;

import com.selnelin.poloprint.domain.interactor.GetPrinterDetails;
import com.selnelin.poloprint.domain.interactor.SelectTool;
import com.selnelin.poloprint.domain.interactor.SendPrintHeadCommand;
import com.selnelin.poloprint.domain.interactor.SendToolCommand;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class PrintHeadPresenter_Factory implements Factory<PrintHeadPresenter> {
    private final MembersInjector<PrintHeadPresenter> printHeadPresenterMembersInjector;
    private final Provider<SendPrintHeadCommand> printHeadCommandProvider;
    private final Provider<SelectTool> selectToolProvider;
    private final Provider<SendToolCommand> sendToolCommandProvider;
    private final Provider<EventBus> eventBusProvider;
    private final Provider<GetPrinterDetails> getPrinterDetailsProvider;

    public PrintHeadPresenter_Factory(MembersInjector<PrintHeadPresenter> printHeadPresenterMembersInjector, Provider<SendPrintHeadCommand> printHeadCommandProvider, Provider<SelectTool> selectToolProvider, Provider<SendToolCommand> sendToolCommandProvider, Provider<EventBus> eventBusProvider, Provider<GetPrinterDetails> getPrinterDetailsProvider) {  
        // These asserts check for null providers only when the JVM runs with assertions enabled;
        // otherwise a null is stored and fails later in get().
        assert printHeadPresenterMembersInjector != null;
        this.printHeadPresenterMembersInjector = printHeadPresenterMembersInjector;
        assert printHeadCommandProvider != null;
        this.printHeadCommandProvider = printHeadCommandProvider;
        assert selectToolProvider != null;
        this.selectToolProvider = selectToolProvider;
        assert sendToolCommandProvider != null;
        this.sendToolCommandProvider = sendToolCommandProvider;
        assert eventBusProvider != null;
        this.eventBusProvider = eventBusProvider;
        assert getPrinterDetailsProvider != null;
        this.getPrinterDetailsProvider = getPrinterDetailsProvider;
    }

    @Override
    public PrintHeadPresenter get() {  
        // Provider values are read on every call, so each get() builds a new presenter from
        // whatever the providers return at that moment.
        return MembersInjectors.injectMembers(printHeadPresenterMembersInjector, new PrintHeadPresenter(printHeadCommandProvider.get(), selectToolProvider.get(), sendToolCommandProvider.get(), eventBusProvider.get(), getPrinterDetailsProvider.get()));
    }

    /**
     * Static entry point used in place of the constructor; it only forwards the same arguments.
     */
    public static Factory<PrintHeadPresenter> create(MembersInjector<PrintHeadPresenter> printHeadPresenterMembersInjector, Provider<SendPrintHeadCommand> printHeadCommandProvider, Provider<SelectTool> selectToolProvider, Provider<SendToolCommand> sendToolCommandProvider, Provider<EventBus> eventBusProvider, Provider<GetPrinterDetails> getPrinterDetailsProvider) {  
        return new PrintHeadPresenter_Factory(printHeadPresenterMembersInjector, printHeadCommandProvider, selectToolProvider, sendToolCommandProvider, eventBusProvider, getPrinterDetailsProvider);
    }
}
