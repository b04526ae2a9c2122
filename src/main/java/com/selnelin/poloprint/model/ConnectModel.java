/*
 * Immutable snapshot of the printer connection form: the choices offered for port, baud rate and
 * printer profile, which entry of each is selected, and the two checkbox states. It is built
 * through builder().
 */
package com.selnelin.poloprint.model;

import java.util.List;

public abstract class ConnectModel {

    public static Builder builder() {
        return new $AutoValue_ConnectModel.Builder();
    }

    /**
     * Negated flag: true means there is no connection.
     */
    public abstract boolean isNotConnected();

    public abstract List<String> ports();

    public abstract List<Integer> baudrates();

    /**
     * Each SpinnerModel shows its name through toString and keeps id() as the value sent to the
     * printer.
     */
    public abstract List<SpinnerModel> printerProfiles();

    /**
     * The three selected ids are plain ints held apart from the lists; nothing here checks them
     * against the list sizes.
     */
    public abstract int selectedPortId();

    public abstract int selectedBaudrateId();

    public abstract int selectedPrinterProfileId();

    public abstract boolean isSaveConnectionChecked();

    public abstract boolean isAutoConnectChecked();

    public abstract static class Builder {
        public abstract Builder isNotConnected(boolean isNotConnected);

        public abstract Builder ports(List<String> ports);

        public abstract Builder baudrates(List<Integer> baudrates);

        public abstract Builder printerProfiles(List<SpinnerModel> printerProfiles);

        public abstract Builder selectedPortId(int selectedPortId);

        public abstract Builder selectedBaudrateId(int selectedBaudrateId);

        public abstract Builder selectedPrinterProfileId(int selectedPrinterProfileId);

        public abstract Builder isSaveConnectionChecked(boolean isSaveConnectionChecked);

        public abstract Builder isAutoConnectChecked(boolean isAutoConnectChecked);

        public abstract ConnectModel build();
    }
}
