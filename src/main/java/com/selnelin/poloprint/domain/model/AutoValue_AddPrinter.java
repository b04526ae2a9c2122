/*
 * Immutable AddPrinter value with nine properties. The private constructor rejects null for every
 * reference property, so equals, hashCode and toString can use the fields without null checks. The
 * nested Builder collects values in mutable fields, either starting empty or copied from an
 * existing AddPrinter. build() lists every unset property in one exception before calling the
 * constructor. Because the constructor is private, Builder is the only way this class creates
 * instances.
 */
package com.selnelin.poloprint.domain.model;

final class AutoValue_AddPrinter extends AddPrinter {

  private final String accountName;
  private final String ipAddress;
  private final String port;
  private final String apiKey;
  private final Boolean isSslChecked;
  private final String machineType;
  private final String machineName;
  private final String machineID;
  /**
   * Primitive, so it needs no null check here; the Builder keeps it as a Boolean so that an unset
   * value can be detected.
   */
  private final boolean online;

  private AutoValue_AddPrinter(
      String accountName,
      String ipAddress,
      String port,
      String apiKey,
      Boolean isSslChecked,
      String machineType,
      String machineName,
      String machineID,
      boolean online) {
    // The checks run in declaration order, so only the first null property is named in the
    // exception, unlike Builder.build(), which names every missing one.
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

  @Override public String accountName() {
    return accountName;
  }

  @Override public String ipAddress() {
    return ipAddress;
  }

  @Override public String port() {
    return port;
  }

  @Override public String apiKey() {
    return apiKey;
  }

  @Override public Boolean isSslChecked() {
    return isSslChecked;
  }

  @Override public String machineType() {
    return machineType;
  }

  @Override public String machineName() {
    return machineName;
  }

  @Override public String machineID() {
    return machineID;
  }

  @Override public boolean online() {
    return online;
  }

  @Override public String toString() {
    return "AddPrinter{"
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

  @Override public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Matches any AddPrinter, not only this class, and reads the other side through its accessors,
    // so another implementation with the same values compares equal.
    if (o instanceof AddPrinter) {
      AddPrinter that = (AddPrinter) o;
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
   * For each property in declaration order, h is multiplied by 1000003 and then XORed with that
   * property's hash; int overflow simply wraps. For example, the first step gives 1 * 1000003 =
   * 1000003, XORed with accountName.hashCode(). Reordering properties would change every hash. The
   * values 1231 and 1237 are what Boolean.hashCode returns for true and false.
   */
  @Override public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= accountName.hashCode();
    h *= 1000003;
    h ^= ipAddress.hashCode();
    h *= 1000003;
    h ^= port.hashCode();
    h *= 1000003;
    h ^= apiKey.hashCode();
    h *= 1000003;
    h ^= isSslChecked.hashCode();
    h *= 1000003;
    h ^= machineType.hashCode();
    h *= 1000003;
    h ^= machineName.hashCode();
    h *= 1000003;
    h ^= machineID.hashCode();
    h *= 1000003;
    h ^= online ? 1231 : 1237;
    return h;
  }

  static final class Builder extends AddPrinter.Builder {
    private String accountName;
    private String ipAddress;
    private String port;
    private String apiKey;
    private Boolean isSslChecked;
    private String machineType;
    private String machineName;
    private String machineID;
    /**
     * Boxed, unlike the value class's field, so that null can mean "never set" when build() checks
     * it.
     */
    private Boolean online;
    Builder() {
    }
    /**
     * Copies every property from source so that individual values can be changed before build(). A
     * null source throws on the first accessor call.
     */
    Builder(AddPrinter source) {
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
     * The setters accept null without complaint; null values are reported only when build() runs.
     */
    @Override
    public AddPrinter.Builder accountName(String accountName) {
      this.accountName = accountName;
      return this;
    }
    @Override
    public AddPrinter.Builder ipAddress(String ipAddress) {
      this.ipAddress = ipAddress;
      return this;
    }
    @Override
    public AddPrinter.Builder port(String port) {
      this.port = port;
      return this;
    }
    @Override
    public AddPrinter.Builder apiKey(String apiKey) {
      this.apiKey = apiKey;
      return this;
    }
    @Override
    public AddPrinter.Builder isSslChecked(Boolean isSslChecked) {
      this.isSslChecked = isSslChecked;
      return this;
    }
    @Override
    public AddPrinter.Builder machineType(String machineType) {
      this.machineType = machineType;
      return this;
    }
    @Override
    public AddPrinter.Builder machineName(String machineName) {
      this.machineName = machineName;
      return this;
    }
    @Override
    public AddPrinter.Builder machineID(String machineID) {
      this.machineID = machineID;
      return this;
    }
    @Override
    public AddPrinter.Builder online(boolean online) {
      this.online = online;
      return this;
    }
    @Override
    public AddPrinter build() {
      // Each missing name is appended with a leading space. For example, if port and online were
      // never set, the message is "Missing required properties: port online".
      String missing = "";
      if (accountName == null) {
        missing += " accountName";
      }
      if (ipAddress == null) {
        missing += " ipAddress";
      }
      if (port == null) {
        missing += " port";
      }
      if (apiKey == null) {
        missing += " apiKey";
      }
      if (isSslChecked == null) {
        missing += " isSslChecked";
      }
      if (machineType == null) {
        missing += " machineType";
      }
      if (machineName == null) {
        missing += " machineName";
      }
      if (machineID == null) {
        missing += " machineID";
      }
      if (online == null) {
        missing += " online";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // online is unboxed here, which is safe because the check above has already ruled out null.
      return new AutoValue_AddPrinter(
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
