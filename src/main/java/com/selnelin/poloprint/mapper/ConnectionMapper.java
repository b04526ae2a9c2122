/*
 * Builds the connection screen model from a Connection. Profile ids and names become SpinnerModels
 * in server order, and the selected index points at the chosen profile. Ports and baud rates are
 * left empty with their indices at 0, and both checkboxes start unchecked.
 */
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
 * Only the printer profiles are used; the selected one is the current profile, or the preferred
 * one when the printer is not connected, or the first.
 */
public class ConnectionMapper implements Func1<Connection, ConnectModel> {

    @Inject
    public ConnectionMapper() {
    }

    @Override
    public ConnectModel call(Connection connection) {
        List<String> profileIds = new ArrayList<>();
        List<SpinnerModel> profiles = new ArrayList<>();
        for (Connection.PrinterProfile profile : connection.options.printerProfiles) {
            profileIds.add(profile.id);
            profiles.add(new SpinnerModel(profile.id, profile.name));
        }
        // Falls back to the preference only when current.printerProfile is null; a null current or
        // options.printerProfiles throws NullPointerException above.
        String selected = connection.current.printerProfile != null
                ? connection.current.printerProfile : connection.options.printerProfilePreference;

        // The selected index comes from indexOf on the id list, whose -1 (id absent or selected
        // null) Math.max clamps to 0; e.g. ids [a, b] with selected b give 1, and with selected c
        // give 0.
        return ConnectModel.builder()
                .isNotConnected(false)
                .ports(Collections.<String>emptyList())
                .baudrates(Collections.<Integer>emptyList())
                .printerProfiles(profiles)
                .selectedPortId(0)
                .selectedBaudrateId(0)
                .selectedPrinterProfileId(Math.max(profileIds.indexOf(selected), 0))
                .isSaveConnectionChecked(false)
                .isAutoConnectChecked(false)
                .build();
    }
}
