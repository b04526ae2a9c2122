/*
 * Holds one printer's connection settings as an immutable value: account, address, port, key, an
 * SSL flag, machine type, name and ID, and an online flag. The nested Builder gathers values one
 * setter at a time, optionally starting from an existing model. Its build() checks that every
 * property was set, then hands the values to the AutoValue_AddPrinterModel constructor, which also
 * rejects nulls. After that, the accessors, equals, hashCode and toString all work from the same
 * nine stored values, so models with matching values behave alike as map keys or set members.
 */
package com.selnelin.poloprint.model;

abstract class $AutoValue_AddPrinterModel extends AddPrinterModel {

  private final String accountName;

  private final String ipAddress;

  private final String port;

  private final String apiKey;

  /**
   * Boxed Boolean, yet the constructor still requires it to be non-null; equals compares it with
   * Boolean.equals rather than ==.
   */
  private final Boolean isSslChecked;

  private final String machineType;

  private final String machineName;

  private final String machineID;

  private final boolean online;

  /**
   * Checks each reference argument in declaration order and throws NullPointerException naming the
   * first null one; for example, a null port with a valid accountName and ipAddress fails with
   * "Null port". online is primitive, so it needs no check. These checks leave every object-typed
   * field non-null, which equals and hashCode rely on when they call methods on the fields without
   * null guards.
   */
  $AutoValue_AddPrinterModel(
      String accountName,
      String ipAddress,
      String port,
      String apiKey,
      Boolean isSslChecked,
      String machineType,
      String machineName,
      String machineID,
      boolean online) {
    if (accountName == null) {
      throw new NullPointerException("Null accountName");
    }
    this.accountName = accountName;
    if (ipAddress == null) {
      throw new NullPointerException("Null ipAddress");
    }
    this.ipAddress = ipAddress;
    if (port == null) {
      throw new NullPointerException("Null port");
    }
    this.port = port;
    if (apiKey == null) {
      throw new NullPointerException("Null apiKey");
    }
    this.apiKey = apiKey;
    if (isSslChecked == null) {
      throw new NullPointerException("Null isSslChecked");
    }
    this.isSslChecked = isSslChecked;
    if (machineType == null) {
      throw new NullPointerException("Null machineType");
    }
    this.machineType = machineType;
    if (machineName == null) {
      throw new NullPointerException("Null machineName");
    }
    this.machineName = machineName;
    if (machineID == null) {
      throw new NullPointerException("Null machineID");
    }
    this.machineID = machineID;
    this.online = online;
  }

  @Override
  public String accountName() {
    return accountName;
  }

  @Override
  public String ipAddress() {
    return ipAddress;
  }

  @Override
  public String port() {
    return port;
  }

  @Override
  public String apiKey() {
    return apiKey;
  }

  @Override
  public Boolean isSslChecked() {
    return isSslChecked;
  }

  @Override
  public String machineType() {
    return machineType;
  }

  @Override
  public String machineName() {
    return machineName;
  }

  @Override
  public String machineID() {
    return machineID;
  }

  @Override
  public boolean online() {
    return online;
  }

  @Override
  public String toString() {
    return "AddPrinterModel{"
         + "accountName=" + accountName + ", "
         + "ipAddress=" + ipAddress + ", "
         + "port=" + port + ", "
         + "apiKey=" + apiKey + ", "
         + "isSslChecked=" + isSslChecked + ", "
         + "machineType=" + machineType + ", "
         + "machineName=" + machineName + ", "
         + "machineID=" + machineID + ", "
         + "online=" + online
        + "}";
  }

  /**
   * Accepts any AddPrinterModel and reads the other side through its accessors, so any
   * implementation returning the same nine values compares equal. Anything else, including null,
   * falls through to false.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AddPrinterModel) {
      AddPrinterModel that = (AddPrinterModel) o;
      return (this.accountName.equals(that.accountName()))
           && (this.ipAddress.equals(that.ipAddress()))
           && (this.port.equals(that.port()))
           && (this.apiKey.equals(that.apiKey()))
           && (this.isSslChecked.equals(that.isSslChecked()))
           && (this.machineType.equals(that.machineType()))
           && (this.machineName.equals(that.machineName()))
           && (this.machineID.equals(that.machineID()))
           && (this.online == that.online());
    }
    return false;
  }

  /**
   * Folds the fields in declaration order: it multiplies the running value by 1000003, then XORs
   * in the next field's hash, with int overflow wrapping silently. The boolean adds 1231 for true
   * and 1237 for false, matching Boolean.hashCode. Models that are equal therefore hash equally,
   * and reordering the steps would change every hash.
   */
  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= accountName.hashCode();
    h$ *= 1000003;
    h$ ^= ipAddress.hashCode();
    h$ *= 1000003;
    h$ ^= port.hashCode();
    h$ *= 1000003;
    h$ ^= apiKey.hashCode();
    h$ *= 1000003;
    h$ ^= isSslChecked.hashCode();
    h$ *= 1000003;
    h$ ^= machineType.hashCode();
    h$ *= 1000003;
    h$ ^= machineName.hashCode();
    h$ *= 1000003;
    h$ ^= machineID.hashCode();
    h$ *= 1000003;
    h$ ^= online ? 1231 : 1237;
    return h$;
  }

  /**
   * Fields stay null until set. online is a boxed Boolean here, unlike the model's primitive, so
   * build() can tell an unset flag from false.
   */
  static final class Builder extends AddPrinterModel.Builder {
    private String accountName;
    private String ipAddress;
    private String port;
    private String apiKey;
    private Boolean isSslChecked;
    private String machineType;
    private String machineName;
    private String machineID;
    private Boolean online;

    Builder() {
    }

    /**
     * Starts from an existing model's values, so calling build() right away yields an equal model;
     * online is auto-boxed from the source's primitive.
     */
    Builder(AddPrinterModel source) {
      this.accountName = source.accountName();
      this.ipAddress = source.ipAddress();
      this.port = source.port();
      this.apiKey = source.apiKey();
      this.isSslChecked = source.isSslChecked();
      this.machineType = source.machineType();
      this.machineName = source.machineName();
      this.machineID = source.machineID();
      this.online = source.online();
    }

    /**
     * The setters accept null without complaint; a null value counts as unset and is reported by
     * build().
     */
    @Override
    public AddPrinterModel.Builder accountName(String accountName) {
      this.accountName = accountName;
      return this;
    }

    @Override
    public AddPrinterModel.Builder ipAddress(String ipAddress) {
      this.ipAddress = ipAddress;
      return this;
    }

    @Override
    public AddPrinterModel.Builder port(String port) {
      this.port = port;
      return this;
    }

    @Override
    public AddPrinterModel.Builder apiKey(String apiKey) {
      this.apiKey = apiKey;
      return this;
    }

    @Override
    public AddPrinterModel.Builder isSslChecked(Boolean isSslChecked) {
      this.isSslChecked = isSslChecked;
      return this;
    }

    @Override
    public AddPrinterModel.Builder machineType(String machineType) {
      this.machineType = machineType;
      return this;
    }

    @Override
    public AddPrinterModel.Builder machineName(String machineName) {
      this.machineName = machineName;
      return this;
    }

    @Override
    public AddPrinterModel.Builder machineID(String machineID) {
      this.machineID = machineID;
      return this;
    }

    @Override
    public AddPrinterModel.Builder online(boolean online) {
      this.online = online;
      return this;
    }

    /**
     * Collects the name of every unset property before failing, so one exception lists them all:
     * with port and online unset, the message is "Missing required properties: port online". The
     * model is constructed only when nothing is missing, which makes unboxing online there safe.
     */
    @Override
    public AddPrinterModel build() {
      String missing = "";
      if (this.accountName == null) {
        missing += " accountName";
      }
      if (this.ipAddress == null) {
        missing += " ipAddress";
      }
      if (this.port == null) {
        missing += " port";
      }
      if (this.apiKey == null) {
        missing += " apiKey";
      }
      if (this.isSslChecked == null) {
        missing += " isSslChecked";
      }
      if (this.machineType == null) {
        missing += " machineType";
      }
      if (this.machineName == null) {
        missing += " machineName";
      }
      if (this.machineID == null) {
        missing += " machineID";
      }
      if (this.online == null) {
        missing += " online";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_AddPrinterModel(
          this.accountName,
          this.ipAddress,
          this.port,
          this.apiKey,
          this.isSslChecked,
          this.machineType,
          this.machineName,
          this.machineID,
          this.online);
    }
  }

}
