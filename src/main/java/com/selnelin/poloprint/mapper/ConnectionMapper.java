package com.selnelin.poloprint.mapper;

import com.selnelin.poloprint.domain.model.Connection;
import com.selnelin.poloprint.model.ConnectModel;
import com.selnelin.poloprint.model.SpinnerModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import rx.functions.Func1;

/**
 * Selects the current port, baudrate and printer profile, or the preferred ones when the printer
 * is not connected; the first entry when neither is listed.
 */
public class ConnectionMapper implements Func1<Connection, ConnectModel> {

    @Inject
    public ConnectionMapper() {
    }

    @Override
    public ConnectModel call(Connection connection) {
        Connection.Current current = connection.current != null ? connection.current : new Connection.Current();
        Connection.Options options = connection.options != null ? connection.options : new Connection.Options();

        List<String> ports = options.ports != null ? options.ports : Collections.<String>emptyList();
        List<Integer> baudrates = options.baudrates != null ? options.baudrates : Collections.<Integer>emptyList();
        List<String> profileIds = new ArrayList<>();
        List<SpinnerModel> profiles = new ArrayList<>();
        if (options.printerProfiles != null) {
            for (Connection.PrinterProfile profile : options.printerProfiles) {
                profileIds.add(profile.id);
                profiles.add(new SpinnerModel(profile.id, profile.name));
            }
        }

        return ConnectModel.builder()
                .isNotConnected(current.state == null || "Closed".equals(current.state))
                .ports(ports)
                .baudrates(baudrates)
                .printerProfiles(profiles)
                .selectedPortId(indexOf(ports, current.port, options.portPreference))
                .selectedBaudrateId(indexOf(baudrates, current.baudrate, options.baudratePreference))
                .selectedPrinterProfileId(indexOf(profileIds, current.printerProfile,
                        options.printerProfilePreference))
                .isSaveConnectionChecked(false)
                .isAutoConnectChecked(Boolean.TRUE.equals(options.autoconnect))
                .build();
    }

    private static <T> int indexOf(List<T> list, T current, T preference) {
        int i = list.indexOf(current != null ? current : preference);
        return i < 0 ? 0 : i;
    }
}
