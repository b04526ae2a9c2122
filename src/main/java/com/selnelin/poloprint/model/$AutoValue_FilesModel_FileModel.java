/*
 * Holds one file entry as a fixed set of final values and gives it value semantics. Entries are
 * made through the nested Builder: its setters fill nullable slots, and build() reports every
 * unset property in one IllegalStateException before it constructs AutoValue_FilesModel_FileModel
 * from the collected values. The constructor here then rejects a null for every reference-typed
 * property, so the other methods can use the fields without null guards. equals, hashCode and
 * toString walk the same twelve properties in the same order, so two entries that compare equal
 * also hash alike.
 */
package com.selnelin.poloprint.model;

/**
 * Abstract, so instances exist only as subclasses; the Builder below creates them through
 * AutoValue_FilesModel_FileModel.
 */
abstract class $AutoValue_FilesModel_FileModel extends FilesModel.FileModel {
  private final String name;
  private final FileExt fileExt;
  /**
   * A primitive, so unlike the other fields it needs no null check; the Builder holds it boxed
   * instead.
   */
  private final boolean isStl;
  private final String size;
  private final String date;
  private final String time;
  private final String origin;
  private final String apiUrl;
  private final String downloadUrl;
  private final String estimatedPrintTime;
  private final String type;
  private final String bitmapUrl;

  /**
   * Checks run in parameter order and stop at the first null, so with name and size both null only
   * "Null name" is thrown. isStl is stored unchecked because a boolean cannot be null.
   */
  $AutoValue_FilesModel_FileModel(
      String name,
      FileExt fileExt,
      boolean isStl,
      String size,
      String date,
      String time,
      String origin,
      String apiUrl,
      String downloadUrl,
      String estimatedPrintTime,
      String type,
      String bitmapUrl) {
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    if (fileExt == null) {
      throw new NullPointerException("Null fileExt");
    }
    this.fileExt = fileExt;
    this.isStl = isStl;
    if (size == null) {
      throw new NullPointerException("Null size");
    }
    this.size = size;
    if (date == null) {
      throw new NullPointerException("Null date");
    }
    this.date = date;
    if (time == null) {
      throw new NullPointerException("Null time");
    }
    this.time = time;
    if (origin == null) {
      throw new NullPointerException("Null origin");
    }
    this.origin = origin;
    if (apiUrl == null) {
      throw new NullPointerException("Null apiUrl");
    }
    this.apiUrl = apiUrl;
    if (downloadUrl == null) {
      throw new NullPointerException("Null downloadUrl");
    }
    this.downloadUrl = downloadUrl;
    if (estimatedPrintTime == null) {
      throw new NullPointerException("Null estimatedPrintTime");
    }
    this.estimatedPrintTime = estimatedPrintTime;
    if (type == null) {
      throw new NullPointerException("Null type");
    }
    this.type = type;
    if (bitmapUrl == null) {
      throw new NullPointerException("Null bitmapUrl");
    }
    this.bitmapUrl = bitmapUrl;
  }

  @Override
  public String name() {
    return name;
  }

  @Override
  public FileExt fileExt() {
    return fileExt;
  }

  @Override
  public boolean isStl() {
    return isStl;
  }

  @Override
  public String size() {
    return size;
  }

  @Override
  public String date() {
    return date;
  }

  @Override
  public String time() {
    return time;
  }

  @Override
  public String origin() {
    return origin;
  }

  @Override
  public String apiUrl() {
    return apiUrl;
  }

  @Override
  public String downloadUrl() {
    return downloadUrl;
  }

  @Override
  public String estimatedPrintTime() {
    return estimatedPrintTime;
  }

  @Override
  public String type() {
    return type;
  }

  @Override
  public String bitmapUrl() {
    return bitmapUrl;
  }

  /**
   * Prints all twelve properties in declaration order inside FileModel{...}, joined by ", ";
   * fileExt appears as whatever its own toString returns.
   */
  @Override
  public String toString() {
    return "FileModel{"
        + "name=" + name + ", "
        + "fileExt=" + fileExt + ", "
        + "isStl=" + isStl + ", "
        + "size=" + size + ", "
        + "date=" + date + ", "
        + "time=" + time + ", "
        + "origin=" + origin + ", "
        + "apiUrl=" + apiUrl + ", "
        + "downloadUrl=" + downloadUrl + ", "
        + "estimatedPrintTime=" + estimatedPrintTime + ", "
        + "type=" + type + ", "
        + "bitmapUrl=" + bitmapUrl
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any FilesModel.FileModel, not just this class, and reads the other side through its
    // accessors, so the match goes by property values rather than by concrete type.
    if (o instanceof FilesModel.FileModel) {
      FilesModel.FileModel that = (FilesModel.FileModel) o;
      // This side's fields are non-null by the constructor, so calling equals on them cannot
      // throw; a null from the other side's accessor makes String.equals return false. The &&
      // chain stops at the first property that differs.
      return (this.name.equals(that.name()))
           && (this.fileExt.equals(that.fileExt()))
           && (this.isStl == that.isStl())
           && (this.size.equals(that.size()))
           && (this.date.equals(that.date()))
           && (this.time.equals(that.time()))
           && (this.origin.equals(that.origin()))
           && (this.apiUrl.equals(that.apiUrl()))
           && (this.downloadUrl.equals(that.downloadUrl()))
           && (this.estimatedPrintTime.equals(that.estimatedPrintTime()))
           && (this.type.equals(that.type()))
           && (this.bitmapUrl.equals(that.bitmapUrl()));
    }
    return false;
  }

  /**
   * Starts at 1, then for each property multiplies by 1000003 and XORs in that property's hash;
   * int overflow wraps silently. After the first step h is 1000003 ^ name.hashCode(). The
   * properties and their order must stay in step with equals, or equal entries could get different
   * hashes.
   */
  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.name.hashCode();
    h *= 1000003;
    h ^= this.fileExt.hashCode();
    h *= 1000003;
    // The boolean maps to 1231 for true and 1237 for false, the same values Boolean.hashCode uses.
    h ^= this.isStl ? 1231 : 1237;
    h *= 1000003;
    h ^= this.size.hashCode();
    h *= 1000003;
    h ^= this.date.hashCode();
    h *= 1000003;
    h ^= this.time.hashCode();
    h *= 1000003;
    h ^= this.origin.hashCode();
    h *= 1000003;
    h ^= this.apiUrl.hashCode();
    h *= 1000003;
    h ^= this.downloadUrl.hashCode();
    h *= 1000003;
    h ^= this.estimatedPrintTime.hashCode();
    h *= 1000003;
    h ^= this.type.hashCode();
    h *= 1000003;
    h ^= this.bitmapUrl.hashCode();
    return h;
  }

  /**
   * Every slot starts as null, meaning not set, which is why isStl is a Boolean here rather than a
   * boolean. Setters accept null without checking; nulls are caught only in build().
   */
  static final class Builder extends FilesModel.FileModel.Builder {
    private String name;
    private FileExt fileExt;
    private Boolean isStl;
    private String size;
    private String date;
    private String time;
    private String origin;
    private String apiUrl;
    private String downloadUrl;
    private String estimatedPrintTime;
    private String type;
    private String bitmapUrl;
    Builder() {
    }
    /**
     * Copies every property from an existing entry, so a caller can change a few fields and build
     * a new instance; isStl is boxed on assignment.
     */
    Builder(FilesModel.FileModel source) {
      this.name = source.name();
      this.fileExt = source.fileExt();
      this.isStl = source.isStl();
      this.size = source.size();
      this.date = source.date();
      this.time = source.time();
      this.origin = source.origin();
      this.apiUrl = source.apiUrl();
      this.downloadUrl = source.downloadUrl();
      this.estimatedPrintTime = source.estimatedPrintTime();
      this.type = source.type();
      this.bitmapUrl = source.bitmapUrl();
    }
    /**
     * Each setter overwrites its slot, so the last call wins, and returns this so that calls can
     * be chained.
     */
    @Override
    public FilesModel.FileModel.Builder name(String name) {
      this.name = name;
      return this;
    }
    @Override
    public FilesModel.FileModel.Builder fileExt(FileExt fileExt) {
      this.fileExt = fileExt;
      return this;
    }
    @Override
    public FilesModel.FileModel.Builder isStl(boolean isStl) {
      this.isStl = isStl;
      return this;
    }
    @Override
    public FilesModel.FileModel.Builder size(String size) {
      this.size = size;
      return this;
    }
    @Override
    public FilesModel.FileModel.Builder date(String date) {
      this.date = date;
      return this;
    }
    @Override
    public FilesModel.FileModel.Builder time(String time) {
      this.time = time;
      return this;
    }
    @Override
    public FilesModel.FileModel.Builder origin(String origin) {
      this.origin = origin;
      return this;
    }
    @Override
    public FilesModel.FileModel.Builder apiUrl(String apiUrl) {
      this.apiUrl = apiUrl;
      return this;
    }
    @Override
    public FilesModel.FileModel.Builder downloadUrl(String downloadUrl) {
      this.downloadUrl = downloadUrl;
      return this;
    }
    @Override
    public FilesModel.FileModel.Builder estimatedPrintTime(String estimatedPrintTime) {
      this.estimatedPrintTime = estimatedPrintTime;
      return this;
    }
    @Override
    public FilesModel.FileModel.Builder type(String type) {
      this.type = type;
      return this;
    }
    @Override
    public FilesModel.FileModel.Builder bitmapUrl(String bitmapUrl) {
      this.bitmapUrl = bitmapUrl;
      return this;
    }
    @Override
    public FilesModel.FileModel build() {
      // Collects the name of every unset property, each with a leading space, so one failure
      // reports all the gaps; with only name and size unset the message is "Missing required
      // properties: name size".
      String missing = "";
      if (this.name == null) {
        missing += " name";
      }
      if (this.fileExt == null) {
        missing += " fileExt";
      }
      if (this.isStl == null) {
        missing += " isStl";
      }
      if (this.size == null) {
        missing += " size";
      }
      if (this.date == null) {
        missing += " date";
      }
      if (this.time == null) {
        missing += " time";
      }
      if (this.origin == null) {
        missing += " origin";
      }
      if (this.apiUrl == null) {
        missing += " apiUrl";
      }
      if (this.downloadUrl == null) {
        missing += " downloadUrl";
      }
      if (this.estimatedPrintTime == null) {
        missing += " estimatedPrintTime";
      }
      if (this.type == null) {
        missing += " type";
      }
      if (this.bitmapUrl == null) {
        missing += " bitmapUrl";
      }
      // An empty string means every slot was set, and only then is an instance created.
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // isStl is unboxed here, which cannot throw because the check above has already passed.
      return new AutoValue_FilesModel_FileModel(
          this.name,
          this.fileExt,
          this.isStl,
          this.size,
          this.date,
          this.time,
          this.origin,
          this.apiUrl,
          this.downloadUrl,
          this.estimatedPrintTime,
          this.type,
          this.bitmapUrl);
    }
  }

}
