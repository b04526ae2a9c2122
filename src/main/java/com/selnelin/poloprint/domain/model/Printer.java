/*
 * Immutable value for a saved printer: its id, API key, the connection parts (scheme, host,
 * numeric port, websocket path, webcam path with query, upload location) and machine details.
 * builder() returns the generated AutoValue_Printer.Builder. PrinterModelMapper copies every
 * property one to one into PrinterModel, so a property added here needs a matching line there.
 */
package com.selnelin.poloprint.domain.model;

public abstract class Printer {

    public static Builder builder() {
        return new AutoValue_Printer.Builder();
    }

    /**
     * A boxed Long, unlike the primitive port; it has the same type as the ids that
     * setActivePrinter and deletePrinterById take.
     */
    public abstract Long id();

    public abstract String name();

    public abstract String apiKey();

    public abstract String scheme();

    public abstract String host();

    public abstract int port();

    public abstract String websocketPath();

    public abstract String webcamPathQuery();

    public abstract String uploadLocation();

    public abstract String machineType();

    public abstract String machineName();

    public abstract String machineID();

    public abstract boolean online();

    public abstract static class Builder {
        public abstract Builder id(Long id);

        public abstract Builder name(String name);

        public abstract Builder apiKey(String apiKey);

        public abstract Builder scheme(String scheme);

        public abstract Builder host(String host);

        public abstract Builder port(int port);

        public abstract Builder websocketPath(String websocketPath);

        public abstract Builder webcamPathQuery(String webcamPathQuery);

        public abstract Builder uploadLocation(String uploadLocation);

        public abstract Builder machineType(String machineType);

        public abstract Builder machineName(String machineName);

        public abstract Builder machineID(String machineID);

        public abstract Builder online(boolean online);

        public abstract Printer build();
    }
}
