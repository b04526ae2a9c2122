/*
 * Holds the API, server, machine hardware, machine name and wifi firmware version strings. An
 * instance comes either from JSON through the AutoGson link or from the builder. None of the
 * accessors is @Nullable, unlike the sibling entities.
 */
package com.selnelin.poloprint.data.entity;

import com.google.gson.annotations.SerializedName;
import com.selnelin.poloprint.domain.model.AutoGson;

@AutoGson(autoValueClass = AutoValue_VersionEntity.class)
public abstract class VersionEntity {

    /**
     * Returns the AutoValue-generated builder. As with AutoValue generally, build() throws
     * IllegalStateException if any non-nullable property was never set.
     */
    public static Builder builder(){
        return new AutoValue_VersionEntity.Builder();
    }

    @SerializedName("api")
    public abstract String api();

    @SerializedName("server")
    public abstract String server();

    @SerializedName("machineHardwareVersion")
    public abstract String machineHardwareVersion();

    @SerializedName("machineName")
    public abstract String machineName();

    @SerializedName("wifiFirmwareVersion")
    public abstract String wifiFirmwareVersion();

    /**
     * The JSON key matches the method name exactly, so renaming one without the other breaks
     * parsing.
     */
    @SerializedName("wifiHardwareFirmware")
    public abstract String wifiHardwareFirmware();

    public abstract static class Builder{
        public abstract Builder api(String api);

        public abstract Builder server(String  server);

        public abstract Builder machineHardwareVersion(String  machineHardwareVersion);

        public abstract Builder machineName(String machineName);

        public abstract Builder wifiFirmwareVersion(String  wifiFirmwareVersion);

        public abstract Builder wifiHardwareFirmware(String  wifiHardwareFirmware);

        public abstract VersionEntity build();
    }

}
