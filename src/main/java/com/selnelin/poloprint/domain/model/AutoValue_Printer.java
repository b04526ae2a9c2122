/*
 * Immutable description of one printer connection: id, name, API key, scheme, host, port,
 * websocket and webcam paths, upload location, machine type, name and ID, and an online flag.
 * Because the constructor is private, instances come only from the nested Builder. Callers set
 * every property on a Builder, or start from an existing Printer, and build() checks that none was
 * left unset before it calls the constructor. Every reference field is non-null, so equals and
 * hashCode dereference them directly.
 */
package com.selnelin.poloprint.domain.model;

final class AutoValue_Printer extends Printer {
  private final Long id;

  private final String name;

  private final String apiKey;

  private final String scheme;

  private final String host;

  private final int port;

  private final String websocketPath;

  private final String webcamPathQuery;

  private final String uploadLocation;

  private final String machineType;

  private final String machineName;

  private final String machineID;

  private final boolean online;

  /**
   * Only the nested Builder can call this. Each reference argument is checked for null in turn,
   * and the first null one throws a NullPointerException that names it; port and online are
   * primitives and need no check.
   */
  private AutoValue_Printer(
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

  @Override
  public String toString() {
    return "Printer{"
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
    // Accepts any Printer and compares field by field through its accessors; && short-circuits, so
    // the first unequal field ends the comparison.
    if (o instanceof Printer) {
      Printer that = (Printer) o;
      // String and Long fields use equals, while port and online compare with ==.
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

  @Override
  public int hashCode() {
    // Folds the thirteen fields in declaration order, multiplying by 1000003 and then XORing in
    // each field's hash. Reordering the steps changes every hash value but not equality.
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
    // The int port serves as its own hash.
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
    // 1231 and 1237 are the values Boolean.hashCode gives for true and false, so online hashes as
    // a Boolean would.
    h ^= online ? 1231 : 1237;
    return h;
  }

  /**
   * Mutable builder whose setters store a value and return this, so calls chain and a later call
   * to the same setter overwrites the earlier one.
   */
  static final class Builder extends Printer.Builder {
    private Long id;
    private String name;
    private String apiKey;
    private String scheme;
    private String host;
    /**
     * port and online are held boxed so that null can mean not yet set, a state the primitives in
     * Printer cannot express.
     */
    private Integer port;
    private String websocketPath;
    private String webcamPathQuery;
    private String uploadLocation;
    private String machineType;
    private String machineName;
    private String machineID;
    private Boolean online;
    /**
     * Starts with every property unset, so build() fails until all thirteen have been given.
     */
    Builder() {
    }
    /**
     * Copies every property from source, so building right away gives a Printer equal to source.
     * Changing some properties before build() gives a modified copy.
     */
    Builder(Printer source) {
      this.id = source.id();
      this.name = source.name();
      this.apiKey = source.apiKey();
      this.scheme = source.scheme();
      this.host = source.host();
      // port() returns an int that is boxed here, so port is not null in the builder afterward.
      this.port = source.port();
      this.websocketPath = source.websocketPath();
      this.webcamPathQuery = source.webcamPathQuery();
      this.uploadLocation = source.uploadLocation();
      this.machineType = source.machineType();
      this.machineName = source.machineName();
      this.machineID = source.machineID();
      this.online = source.online();
    }
    @Override
    public Printer.Builder id(Long id) {
      // A null is accepted here and only reported later by build() as a missing property; the same
      // holds for the other reference setters.
      this.id = id;
      return this;
    }
    @Override
    public Printer.Builder name(String name) {
      this.name = name;
      return this;
    }
    @Override
    public Printer.Builder apiKey(String apiKey) {
      this.apiKey = apiKey;
      return this;
    }
    @Override
    public Printer.Builder scheme(String scheme) {
      this.scheme = scheme;
      return this;
    }
    @Override
    public Printer.Builder host(String host) {
      this.host = host;
      return this;
    }
    @Override
    public Printer.Builder port(int port) {
      this.port = port;
      return this;
    }
    @Override
    public Printer.Builder websocketPath(String websocketPath) {
      this.websocketPath = websocketPath;
      return this;
    }
    @Override
    public Printer.Builder webcamPathQuery(String webcamPathQuery) {
      this.webcamPathQuery = webcamPathQuery;
      return this;
    }
    @Override
    public Printer.Builder uploadLocation(String uploadLocation) {
      this.uploadLocation = uploadLocation;
      return this;
    }
    @Override
    public Printer.Builder machineType(String machineType) {
      this.machineType = machineType;
      return this;
    }
    @Override
    public Printer.Builder machineName(String machineName) {
      this.machineName = machineName;
      return this;
    }
    @Override
    public Printer.Builder machineID(String machineID) {
      this.machineID = machineID;
      return this;
    }
    @Override
    public Printer.Builder online(boolean online) {
      this.online = online;
      return this;
    }
    @Override
    public Printer build() {
      // Collects the name of each unset property in declaration order, each with a leading space,
      // so one exception reports every gap at once. For example, a builder with only host and port
      // left unset throws "Missing required properties: host port".
      String missing = "";
      if (id == null) {
        missing += " id";
      }
      if (name == null) {
        missing += " name";
      }
      if (apiKey == null) {
        missing += " apiKey";
      }
      if (scheme == null) {
        missing += " scheme";
      }
      if (host == null) {
        missing += " host";
      }
      if (port == null) {
        missing += " port";
      }
      if (websocketPath == null) {
        missing += " websocketPath";
      }
      if (webcamPathQuery == null) {
        missing += " webcamPathQuery";
      }
      if (uploadLocation == null) {
        missing += " uploadLocation";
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
      // An empty string means all thirteen properties are present. Only then is the constructor
      // reached, so its own null checks do not fire on this path.
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // port and online are unboxed here; they cannot be null because the checks above passed.
      return new AutoValue_Printer(
          id,
          name,
          apiKey,
          scheme,
          host,
          port,
          websocketPath,
          webcamPathQuery,
          uploadLocation,
          machineType,
          machineName,
          machineID,
          online);
    }
  }

}
