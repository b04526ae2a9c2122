/*
 * Represents one printer connection as a fixed set of final values: its id, name and key, the
 * parts of its network address, several paths, descriptive machine fields and an online flag.
 * Printers are made through the nested Builder, whose build() names every unset property in one
 * IllegalStateException before it constructs AutoValue_PrinterModel. The constructor here rejects
 * a null for every reference-typed property, so equals, hashCode and toString can dereference the
 * fields freely. equals and hashCode read the same thirteen properties in the same order, which
 * keeps equal printers hashing alike.
 */
package com.selnelin.poloprint.model;

/**
 * Abstract, so instances exist only as subclasses; the Builder below creates them through
 * AutoValue_PrinterModel.
 */
abstract class $AutoValue_PrinterModel extends PrinterModel {
  /**
   * A boxed Long that must still be non-null; both the constructor and build() reject a missing
   * id.
   */
  private final Long id;
  private final String name;
  private final String apiKey;
  private final String scheme;
  private final String host;
  /**
   * A primitive int, so no null check applies and any value, including 0 or a negative number, is
   * kept as given.
   */
  private final int port;
  private final String websocketPath;
  private final String webcamPathQuery;
  private final String uploadLocation;
  private final String machineType;
  private final String machineName;
  private final String machineID;
  private final boolean online;

  /**
   * Null checks run in parameter order and throw at the first null, naming that property, for
   * example "Null host". port and online are primitives and are stored without a check.
   */
  $AutoValue_PrinterModel(
      Long id,
      String name,
      String apiKey,
      String scheme,
      String host,
      int port,
      String websocketPath,
      String webcamPathQuery,
      String uploadLocation,
      String machineType,
      String machineName,
      String machineID,
      boolean online) {
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    if (apiKey == null) {
      throw new NullPointerException("Null apiKey");
    }
    this.apiKey = apiKey;
    if (scheme == null) {
      throw new NullPointerException("Null scheme");
    }
    this.scheme = scheme;
    if (host == null) {
      throw new NullPointerException("Null host");
    }
    this.host = host;
    this.port = port;
    if (websocketPath == null) {
      throw new NullPointerException("Null websocketPath");
    }
    this.websocketPath = websocketPath;
    if (webcamPathQuery == null) {
      throw new NullPointerException("Null webcamPathQuery");
    }
    this.webcamPathQuery = webcamPathQuery;
    if (uploadLocation == null) {
      throw new NullPointerException("Null uploadLocation");
    }
    this.uploadLocation = uploadLocation;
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
  public Long id() {
    return id;
  }

  @Override
  public String name() {
    return name;
  }

  @Override
  public String apiKey() {
    return apiKey;
  }

  @Override
  public String scheme() {
    return scheme;
  }

  @Override
  public String host() {
    return host;
  }

  @Override
  public int port() {
    return port;
  }

  @Override
  public String websocketPath() {
    return websocketPath;
  }

  @Override
  public String webcamPathQuery() {
    return webcamPathQuery;
  }

  @Override
  public String uploadLocation() {
    return uploadLocation;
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

  /**
   * Prints all thirteen properties in declaration order inside PrinterModel{...}, with id and port
   * in decimal form.
   */
  @Override
  public String toString() {
    return "PrinterModel{"
        + "id=" + id + ", "
        + "name=" + name + ", "
        + "apiKey=" + apiKey + ", "
        + "scheme=" + scheme + ", "
        + "host=" + host + ", "
        + "port=" + port + ", "
        + "websocketPath=" + websocketPath + ", "
        + "webcamPathQuery=" + webcamPathQuery + ", "
        + "uploadLocation=" + uploadLocation + ", "
        + "machineType=" + machineType + ", "
        + "machineName=" + machineName + ", "
        + "machineID=" + machineID + ", "
        + "online=" + online
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any PrinterModel, not only this class, and compares it through its accessors, so
    // equality goes by property values rather than by concrete type.
    if (o instanceof PrinterModel) {
      PrinterModel that = (PrinterModel) o;
      // id is compared with Long.equals, which compares values, so two distinct Long objects both
      // holding 5 match. port and online use == because they are primitives.
      return (this.id.equals(that.id()))
           && (this.name.equals(that.name()))
           && (this.apiKey.equals(that.apiKey()))
           && (this.scheme.equals(that.scheme()))
           && (this.host.equals(that.host()))
           && (this.port == that.port())
           && (this.websocketPath.equals(that.websocketPath()))
           && (this.webcamPathQuery.equals(that.webcamPathQuery()))
           && (this.uploadLocation.equals(that.uploadLocation()))
           && (this.machineType.equals(that.machineType()))
           && (this.machineName.equals(that.machineName()))
           && (this.machineID.equals(that.machineID()))
           && (this.online == that.online());
    }
    return false;
  }

  /**
   * Starts at 1 and, for each property in equals order, multiplies by 1000003 and XORs in that
   * property's hash; overflow wraps silently. Keeping the same properties and order as equals is
   * what makes equal printers produce equal hashes.
   */
  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.id.hashCode();
    h *= 1000003;
    h ^= this.name.hashCode();
    h *= 1000003;
    h ^= this.apiKey.hashCode();
    h *= 1000003;
    h ^= this.scheme.hashCode();
    h *= 1000003;
    h ^= this.host.hashCode();
    h *= 1000003;
    // An int serves as its own hash, so port is XORed in directly; a port of 80 flips bits 4 and 6
    // of h before the next multiply.
    h ^= this.port;
    h *= 1000003;
    h ^= this.websocketPath.hashCode();
    h *= 1000003;
    h ^= this.webcamPathQuery.hashCode();
    h *= 1000003;
    h ^= this.uploadLocation.hashCode();
    h *= 1000003;
    h ^= this.machineType.hashCode();
    h *= 1000003;
    h ^= this.machineName.hashCode();
    h *= 1000003;
    h ^= this.machineID.hashCode();
    h *= 1000003;
    // true adds 1231 and false adds 1237, the same values Boolean.hashCode uses.
    h ^= this.online ? 1231 : 1237;
    return h;
  }

  /**
   * id, port and online are held boxed (Long, Integer, Boolean) so that null can stand for a
   * property that has not been set.
   */
  static final class Builder extends PrinterModel.Builder {
    private Long id;
    private String name;
    private String apiKey;
    private String scheme;
    private String host;
    private Integer port;
    private String websocketPath;
    private String webcamPathQuery;
    private String uploadLocation;
    private String machineType;
    private String machineName;
    private String machineID;
    private Boolean online;
    Builder() {
    }
    /**
     * Copies every property of an existing printer so that some can be changed before building a
     * new one; port and online are boxed on assignment.
     */
    Builder(PrinterModel source) {
      this.id = source.id();
      this.name = source.name();
      this.apiKey = source.apiKey();
      this.scheme = source.scheme();
      this.host = source.host();
      this.port = source.port();
      this.websocketPath = source.websocketPath();
      this.webcamPathQuery = source.webcamPathQuery();
      this.uploadLocation = source.uploadLocation();
      this.machineType = source.machineType();
      this.machineName = source.machineName();
      this.machineID = source.machineID();
      this.online = source.online();
    }
    /**
     * Each setter overwrites its slot, so the last call wins, and returns this for chaining; a
     * null passed in is caught only by build().
     */
    @Override
    public PrinterModel.Builder id(Long id) {
      this.id = id;
      return this;
    }
    @Override
    public PrinterModel.Builder name(String name) {
      this.name = name;
      return this;
    }
    @Override
    public PrinterModel.Builder apiKey(String apiKey) {
      this.apiKey = apiKey;
      return this;
    }
    @Override
    public PrinterModel.Builder scheme(String scheme) {
      this.scheme = scheme;
      return this;
    }
    @Override
    public PrinterModel.Builder host(String host) {
      this.host = host;
      return this;
    }
    @Override
    public PrinterModel.Builder port(int port) {
      this.port = port;
      return this;
    }
    @Override
    public PrinterModel.Builder websocketPath(String websocketPath) {
      this.websocketPath = websocketPath;
      return this;
    }
    @Override
    public PrinterModel.Builder webcamPathQuery(String webcamPathQuery) {
      this.webcamPathQuery = webcamPathQuery;
      return this;
    }
    @Override
    public PrinterModel.Builder uploadLocation(String uploadLocation) {
      this.uploadLocation = uploadLocation;
      return this;
    }
    @Override
    public PrinterModel.Builder machineType(String machineType) {
      this.machineType = machineType;
      return this;
    }
    @Override
    public PrinterModel.Builder machineName(String machineName) {
      this.machineName = machineName;
      return this;
    }
    @Override
    public PrinterModel.Builder machineID(String machineID) {
      this.machineID = machineID;
      return this;
    }
    @Override
    public PrinterModel.Builder online(boolean online) {
      this.online = online;
      return this;
    }
    @Override
    public PrinterModel build() {
      // Collects every unset property name with a leading space, so one exception lists all the
      // gaps; with only id and port unset the message is "Missing required properties: id port".
      String missing = "";
      if (this.id == null) {
        missing += " id";
      }
      if (this.name == null) {
        missing += " name";
      }
      if (this.apiKey == null) {
        missing += " apiKey";
      }
      if (this.scheme == null) {
        missing += " scheme";
      }
      if (this.host == null) {
        missing += " host";
      }
      // port counts as set once port(int) has been called, even with 0; it stays null only if that
      // setter was never called.
      if (this.port == null) {
        missing += " port";
      }
      if (this.websocketPath == null) {
        missing += " websocketPath";
      }
      if (this.webcamPathQuery == null) {
        missing += " webcamPathQuery";
      }
      if (this.uploadLocation == null) {
        missing += " uploadLocation";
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
      // port and online are unboxed here, which cannot throw because the checks above have passed.
      return new AutoValue_PrinterModel(
          this.id,
          this.name,
          this.apiKey,
          this.scheme,
          this.host,
          this.port,
          this.websocketPath,
          this.webcamPathQuery,
          this.uploadLocation,
          this.machineType,
          this.machineName,
          this.machineID,
          this.online);
    }
  }

}
