/*
 * Immutable value type for the fields of a printer being added: account, address, port and API key
 * as strings, the SSL choice, machine type, name and ID, and an online flag. Instances come from
 * builder(), and each setter returns the builder for chaining.
 */
package com.selnelin.poloprint.model;

public abstract class AddPrinterModel {

    public static Builder builder() {
        // Each call returns a new builder, the implementation nested in
        // $AutoValue_AddPrinterModel.
        return new $AutoValue_AddPrinterModel.Builder();
    }

    public abstract String accountName();

    public abstract String ipAddress();

    public abstract String port();

    public abstract String apiKey();

    public abstract Boolean isSslChecked();

    public abstract String machineType();

    public abstract String machineName();

    public abstract String machineID();

    public abstract boolean online();

    public abstract static class Builder {
        public abstract Builder accountName(String accountName);

        public abstract Builder ipAddress(String ipAddress);

        public abstract Builder port(String port);

        public abstract Builder apiKey(String apiKey);

        public abstract Builder isSslChecked(Boolean isSslChecked);

        public abstract Builder machineType(String machineType);

        public abstract Builder machineName(String machineName);

        public abstract Builder machineID(String machineID);

        public abstract Builder online(boolean online);

        public abstract AddPrinterModel build();
    }
}
