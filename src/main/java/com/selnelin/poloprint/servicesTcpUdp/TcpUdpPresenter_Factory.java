/*
 * Builds TcpUdpPresenter instances for the dependency injection graph. It holds one provider per
 * constructor argument and, on every get, draws a value from each, constructs the presenter, and
 * then runs the members injector on it. create is the static entry point that wires the providers
 * in.
 */
package com.selnelin.poloprint.servicesTcpUdp;

import com.selnelin.poloprint.domain.interactor.GetPrinterDetails;
import com.selnelin.poloprint.domain.interactor.GetPushNotificationSetting;
import com.selnelin.poloprint.domain.interactor.GetStickyNotificationSetting;
import com.selnelin.poloprint.mapper.WebsocketModelFakeMapper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class TcpUdpPresenter_Factory implements Factory<TcpUdpPresenter> {
    private final MembersInjector<TcpUdpPresenter> tcpUdpPresenterMembersInjector;
    private final Provider<WebsocketModelFakeMapper> websocketModelMapperProvider;
    private final Provider<GetPushNotificationSetting> getPushSettingProvider;
    private final Provider<GetStickyNotificationSetting> getStickySettingProvider;
    private final Provider<GetPrinterDetails> getPrinterDetailsProvider;
    private final Provider<EventBus> eventBusProvider;

    /**
     * The assert checks run only when assertions are enabled in the runtime; the providers are
     * stored as given either way.
     */
    public TcpUdpPresenter_Factory(MembersInjector<TcpUdpPresenter> tcpUdpPresenterMembersInjector, Provider<WebsocketModelFakeMapper> websocketModelMapperProvider, Provider<GetPushNotificationSetting> getPushSettingProvider, Provider<GetStickyNotificationSetting> getStickySettingProvider, Provider<GetPrinterDetails> getPrinterDetailsProvider, Provider<EventBus> eventBusProvider) {
        assert tcpUdpPresenterMembersInjector != null;
        this.tcpUdpPresenterMembersInjector = tcpUdpPresenterMembersInjector;
        assert websocketModelMapperProvider != null;
        this.websocketModelMapperProvider = websocketModelMapperProvider;
        assert getPushSettingProvider != null;
        this.getPushSettingProvider = getPushSettingProvider;
        assert getStickySettingProvider != null;
        this.getStickySettingProvider = getStickySettingProvider;
        assert getPrinterDetailsProvider != null;
        this.getPrinterDetailsProvider = getPrinterDetailsProvider;
        assert eventBusProvider != null;
        this.eventBusProvider = eventBusProvider;
    }

    @Override
    public TcpUdpPresenter get() {
        // The providers are called in constructor argument order. Member injection runs after
        // construction, so injected fields are not yet set while the constructor body runs.
        return MembersInjectors.injectMembers(
                tcpUdpPresenterMembersInjector, new TcpUdpPresenter(
                        websocketModelMapperProvider.get(),
                        getPushSettingProvider.get(),
                        getStickySettingProvider.get(),
                        getPrinterDetailsProvider.get(),
                        eventBusProvider.get()));
    }

    /**
     * Returns a new factory over the given providers; nothing is cached between calls.
     */
    public static Factory<TcpUdpPresenter> create(MembersInjector<TcpUdpPresenter> tcpUdpPresenterMembersInjector, Provider<WebsocketModelFakeMapper> websocketModelMapperProvider, Provider<GetPushNotificationSetting> getPushSettingProvider, Provider<GetStickyNotificationSetting> getStickySettingProvider, Provider<GetPrinterDetails> getPrinterDetailsProvider, Provider<EventBus> eventBusProvider) {
        return new TcpUdpPresenter_Factory(tcpUdpPresenterMembersInjector,
                websocketModelMapperProvider,
                getPushSettingProvider,
                getStickySettingProvider,
                getPrinterDetailsProvider,
                eventBusProvider);
    }

}
