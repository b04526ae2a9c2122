package com.selnelin.poloprint.data.entity;

import com.google.gson.annotations.SerializedName;

final class AutoValue_VersionEntity extends VersionEntity {
  private final String api;

  private final String server;

  private final String machineHardwareVersion;

  private final String machineName;

  private final String wifiFirmwareVersion;

  private final String wifiHardwareFirmware;

  private AutoValue_VersionEntity(
      String api,
      String server,
      String machineHardwareVersion,
      String machineName,
      String wifiFirmwareVersion,
      String wifiHardwareFirmware) {
    if (api == null) {
      throw new NullPointerException("Null api");
    }
    this.api = api;
    if (server == null) {
      throw new NullPointerException("Null server");
    }
    this.server = server;
    if (machineHardwareVersion == null) {
      throw new NullPointerException("Null machineHardwareVersion");
    }
    this.machineHardwareVersion = machineHardwareVersion;
    if (machineName == null) {
      throw new NullPointerException("Null machineName");
    }
    this.machineName = machineName;
    if (wifiFirmwareVersion == null) {
      throw new NullPointerException("Null wifiFirmwareVersion");
    }
    this.wifiFirmwareVersion = wifiFirmwareVersion;
    if (wifiHardwareFirmware == null) {
      throw new NullPointerException("Null wifiHardwareFirmware");
    }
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

  @Override
  public String toString() {
    return "VersionEntity{"
        + "api=" + api + ", "
        + "server=" + server + ", "
        + "machineHardwareVersion=" + machineHardwareVersion + ", "
        + "machineName=" + machineName + ", "
        + "wifiFirmwareVersion=" + wifiFirmwareVersion + ", "
        + "wifiHardwareFirmware=" + wifiHardwareFirmware
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof VersionEntity) {
      VersionEntity that = (VersionEntity) o;
      return (this.api.equals(that.api()))
           && (this.server.equals(that.server()))
           && (this.machineHardwareVersion.equals(that.machineHardwareVersion()))
           && (this.machineName.equals(that.machineName()))
           && (this.wifiFirmwareVersion.equals(that.wifiFirmwareVersion()))
           && (this.wifiHardwareFirmware.equals(that.wifiHardwareFirmware()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.api.hashCode();
    h *= 1000003;
    h ^= this.server.hashCode();
    h *= 1000003;
    h ^= this.machineHardwareVersion.hashCode();
    h *= 1000003;
    h ^= this.machineName.hashCode();
    h *= 1000003;
    h ^= this.wifiFirmwareVersion.hashCode();
    h *= 1000003;
    h ^= this.wifiHardwareFirmware.hashCode();
    return h;
  }

  static final class Builder extends VersionEntity.Builder {
    private String api;
    private String server;
    private String machineHardwareVersion;
    private String machineName;
    private String wifiFirmwareVersion;
    private String wifiHardwareFirmware;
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
    @Override
    public VersionEntity build() {
      String missing = "";
      if (api == null) {
        missing += " api";
      }
      if (server == null) {
        missing += " server";
      }
      if (machineHardwareVersion == null) {
        missing += " machineHardwareVersion";
      }
      if (machineName == null) {
        missing += " machineName";
      }
      if (wifiFirmwareVersion == null) {
        missing += " wifiFirmwareVersion";
      }
      if (wifiHardwareFirmware == null) {
        missing += " wifiHardwareFirmware";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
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
