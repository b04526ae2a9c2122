/*
 * Supplies SlicingPresenter instances for Dagger from seven constructor providers plus a members
 * injector. Each get() pulls one value from every provider, passes them to the presenter's
 * constructor in a fixed order, then runs the members injector on the result and returns it. The
 * constructor only stores the providers, so nothing is resolved until get() is called.
 */
package com.selnelin.poloprint.ui.slicer.slicing;

import com.selnelin.poloprint.domain.interactor.GetConnectionDetails;
import com.selnelin.poloprint.domain.interactor.GetSlicers;
import com.selnelin.poloprint.domain.interactor.SendSliceCommand;
import com.selnelin.poloprint.mapper.ConnectionMapper;
import com.selnelin.poloprint.mapper.SlicerModelMapper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class SlicingPresenter_Factory implements Factory<SlicingPresenter> {
    private final MembersInjector<SlicingPresenter> slicingPresenterMembersInjector;

    private final Provider<GetSlicers> getSlicersProvider;

    private final Provider<SlicerModelMapper> slicerModelMapperProvider;

    private final Provider<GetConnectionDetails> connectionDetailsProvider;

    private final Provider<ConnectionMapper> connectionMapperProvider;

    /**
     * Supplies the nested Command mapper type, which is distinct from the SlicerModelMapper
     * supplied by slicerModelMapperProvider.
     */
    private final Provider<SlicerModelMapper.Command> commandMapperProvider;

    private final Provider<SendSliceCommand> sendSliceCommandProvider;

    /**
     * Supplies the greenrobot EventBus handed to the presenter.
     */
    private final Provider<EventBus> eventBusProvider;

    /**
     * Parameter order matches create and the order the providers are stored, and each is asserted
     * non-null only when assertions are on.
     */
    public SlicingPresenter_Factory(MembersInjector<SlicingPresenter> slicingPresenterMembersInjector, Provider<GetSlicers> getSlicersProvider, Provider<SlicerModelMapper> slicerModelMapperProvider, Provider<GetConnectionDetails> connectionDetailsProvider, Provider<ConnectionMapper> connectionMapperProvider, Provider<SlicerModelMapper.Command> commandMapperProvider, Provider<SendSliceCommand> sendSliceCommandProvider, Provider<EventBus> eventBusProvider) {
        assert slicingPresenterMembersInjector != null;
        this.slicingPresenterMembersInjector = slicingPresenterMembersInjector;
        assert getSlicersProvider != null;
        this.getSlicersProvider = getSlicersProvider;
        assert slicerModelMapperProvider != null;
        this.slicerModelMapperProvider = slicerModelMapperProvider;
        assert connectionDetailsProvider != null;
        this.connectionDetailsProvider = connectionDetailsProvider;
        assert connectionMapperProvider != null;
        this.connectionMapperProvider = connectionMapperProvider;
        assert commandMapperProvider != null;
        this.commandMapperProvider = commandMapperProvider;
        assert sendSliceCommandProvider != null;
        this.sendSliceCommandProvider = sendSliceCommandProvider;
        assert eventBusProvider != null;
        this.eventBusProvider = eventBusProvider;
    }

    @Override
    public SlicingPresenter get() {
        // Provider get() calls run left to right, so getSlicers resolves first and the event bus
        // last. The order of the arguments must match the SlicingPresenter constructor's parameter
        // list, and a new presenter comes back on every call.
        return MembersInjectors.injectMembers(slicingPresenterMembersInjector, new SlicingPresenter(getSlicersProvider.get(), slicerModelMapperProvider.get(), connectionDetailsProvider.get(), connectionMapperProvider.get(), commandMapperProvider.get(), sendSliceCommandProvider.get(), eventBusProvider.get()));
    }

    /**
     * Static entry point that just calls the constructor, with the same argument order.
     */
    public static Factory<SlicingPresenter> create(MembersInjector<SlicingPresenter> slicingPresenterMembersInjector, Provider<GetSlicers> getSlicersProvider, Provider<SlicerModelMapper> slicerModelMapperProvider, Provider<GetConnectionDetails> connectionDetailsProvider, Provider<ConnectionMapper> connectionMapperProvider, Provider<SlicerModelMapper.Command> commandMapperProvider, Provider<SendSliceCommand> sendSliceCommandProvider, Provider<EventBus> eventBusProvider) {
        return new SlicingPresenter_Factory(slicingPresenterMembersInjector, getSlicersProvider, slicerModelMapperProvider, connectionDetailsProvider, connectionMapperProvider, commandMapperProvider, sendSliceCommandProvider, eventBusProvider);
    }
}
