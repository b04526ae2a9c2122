/*
 * Holds six version strings of the printer's server and machine. Instances come only from the
 * nested Builder, because the constructor is private. The fields carry no @SerializedName, so with
 * Gson's default field naming the JSON keys are the field names, which match the keys on the
 * accessors. No property is marked @Nullable, but nothing here rejects a null.
 */
package com.selnelin.poloprint.data.entity;

import com.google.gson.annotations.SerializedName;

final class AutoValue_VersionEntity extends VersionEntity {
  private final String api;

  private final String server;

  private final String machineHardwareVersion;

  private final String machineName;

  private final String wifiFirmwareVersion;

  private final String wifiHardwareFirmware;

  /**
   * Private, so Builder.build() is the only way this code creates an instance. Gson can still fill
   * the fields from JSON through its reflective adapter.
   */
  private AutoValue_VersionEntity(
      String api,
      String server,
      String machineHardwareVersion,
      String machineName,
      String wifiFirmwareVersion,
      String wifiHardwareFirmware) {
    this.api = api;
    this.server = server;
    this.machineHardwareVersion = machineHardwareVersion;
    this.machineName = machineName;
    this.wifiFirmwareVersion = wifiFirmwareVersion;
    this.wifiHardwareFirmware = wifiHardwareFirmware;
  }

  @SerializedName("api")
  @Override
  public String api() {
    return api;
  }

  @SerializedName("server")
  @Override
  public String server() {
    return server;
  }

  @SerializedName("machineHardwareVersion")
  @Override
  public String machineHardwareVersion() {
    return machineHardwareVersion;
  }

  @SerializedName("machineName")
  @Override
  public String machineName() {
    return machineName;
  }

  @SerializedName("wifiFirmwareVersion")
  @Override
  public String wifiFirmwareVersion() {
    return wifiFirmwareVersion;
  }

  @SerializedName("wifiHardwareFirmware")
  @Override
  public String wifiHardwareFirmware() {
    return wifiHardwareFirmware;
  }

  /**
   * Mutable holder whose fields all start as null. Each setter overwrites its field and returns
   * this so calls can be chained, and the last value set for a property wins.
   */
  static final class Builder extends VersionEntity.Builder {
    private String api;
    private String server;
    private String machineHardwareVersion;
    private String machineName;
    private String wifiFirmwareVersion;
    private String wifiHardwareFirmware;
    /**
     * Package-private, so only code in this package can start a builder.
     */
    Builder() {
    }
    @Override
    public VersionEntity.Builder api(String api) {
      this.api = api;
      return this;
    }
    @Override
    public VersionEntity.Builder server(String server) {
      this.server = server;
      return this;
    }
    @Override
    public VersionEntity.Builder machineHardwareVersion(String machineHardwareVersion) {
      this.machineHardwareVersion = machineHardwareVersion;
      return this;
    }
    @Override
    public VersionEntity.Builder machineName(String machineName) {
      this.machineName = machineName;
      return this;
    }
    @Override
    public VersionEntity.Builder wifiFirmwareVersion(String wifiFirmwareVersion) {
      this.wifiFirmwareVersion = wifiFirmwareVersion;
      return this;
    }
    @Override
    public VersionEntity.Builder wifiHardwareFirmware(String wifiHardwareFirmware) {
      this.wifiHardwareFirmware = wifiHardwareFirmware;
      return this;
    }
    /**
     * Checks nothing, so any property left unset becomes null in the entity. For example, new
     * Builder().api("a").server("b").build() gives api "a" and server "b", with the other four
     * null. The builder keeps its values after this call, so calling it again makes an equal
     * second entity.
     */
    @Override
    public VersionEntity build() {
      return new AutoValue_VersionEntity(
          this.api,
          this.server,
          this.machineHardwareVersion,
          this.machineName,
          this.wifiFirmwareVersion,
          this.wifiHardwareFirmware);
    }
  }

}
