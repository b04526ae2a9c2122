/*
 * Holds the state of a connection form as an immutable value: a not-connected flag, lists of
 * ports, baud rates and printer profiles, a selected id for each list, and two option flags. Its
 * Builder is filled setter by setter or seeded from an existing model. build() refuses to proceed
 * until all nine properties are set, then passes them to the AutoValue_ConnectModel constructor.
 * That constructor null-checks only the three lists, because the other six values are primitives.
 * equals, hashCode and toString all derive from the same nine values.
 */
package com.selnelin.poloprint.model;

import java.util.List;

abstract class $AutoValue_ConnectModel extends ConnectModel {

  private final boolean isNotConnected;

  /**
   * The list fields hold the references passed in and nothing here copies or wraps them, so if a
   * caller later changes one of those lists, the change shows through the accessors and alters the
   * equals and hashCode results.
   */
  private final List<String> ports;

  private final List<Integer> baudrates;

  private final List<SpinnerModel> printerProfiles;

  private final int selectedPortId;

  private final int selectedBaudrateId;

  private final int selectedPrinterProfileId;

  private final boolean isSaveConnectionChecked;

  private final boolean isAutoConnectChecked;

  /**
   * Only the lists are null-checked, in the order ports, baudrates, printerProfiles, so a null
   * baudrates with a valid ports fails with "Null baudrates". The ints and booleans are stored
   * exactly as given.
   */
  $AutoValue_ConnectModel(
      boolean isNotConnected,
      List<String> ports,
      List<Integer> baudrates,
      List<SpinnerModel> printerProfiles,
      int selectedPortId,
      int selectedBaudrateId,
      int selectedPrinterProfileId,
      boolean isSaveConnectionChecked,
      boolean isAutoConnectChecked) {
    this.isNotConnected = isNotConnected;
    if (ports == null) {
      throw new NullPointerException("Null ports");
    }
    this.ports = ports;
    if (baudrates == null) {
      throw new NullPointerException("Null baudrates");
    }
    this.baudrates = baudrates;
    if (printerProfiles == null) {
      throw new NullPointerException("Null printerProfiles");
    }
    this.printerProfiles = printerProfiles;
    this.selectedPortId = selectedPortId;
    this.selectedBaudrateId = selectedBaudrateId;
    this.selectedPrinterProfileId = selectedPrinterProfileId;
    this.isSaveConnectionChecked = isSaveConnectionChecked;
    this.isAutoConnectChecked = isAutoConnectChecked;
  }

  @Override
  public boolean isNotConnected() {
    return isNotConnected;
  }

  @Override
  public List<String> ports() {
    return ports;
  }

  @Override
  public List<Integer> baudrates() {
    return baudrates;
  }

  @Override
  public List<SpinnerModel> printerProfiles() {
    return printerProfiles;
  }

  @Override
  public int selectedPortId() {
    return selectedPortId;
  }

  @Override
  public int selectedBaudrateId() {
    return selectedBaudrateId;
  }

  @Override
  public int selectedPrinterProfileId() {
    return selectedPrinterProfileId;
  }

  @Override
  public boolean isSaveConnectionChecked() {
    return isSaveConnectionChecked;
  }

  @Override
  public boolean isAutoConnectChecked() {
    return isAutoConnectChecked;
  }

  @Override
  public String toString() {
    return "ConnectModel{"
         + "isNotConnected=" + isNotConnected + ", "
         + "ports=" + ports + ", "
         + "baudrates=" + baudrates + ", "
         + "printerProfiles=" + printerProfiles + ", "
         + "selectedPortId=" + selectedPortId + ", "
         + "selectedBaudrateId=" + selectedBaudrateId + ", "
         + "selectedPrinterProfileId=" + selectedPrinterProfileId + ", "
         + "isSaveConnectionChecked=" + isSaveConnectionChecked + ", "
         + "isAutoConnectChecked=" + isAutoConnectChecked
        + "}";
  }

  /**
   * Lists are compared with List.equals, which requires the same size and pairwise-equal elements
   * in the same order, so the same ports in a different order make two models unequal.
   * printerProfiles equality depends on SpinnerModel's own equals. Primitives are compared with
   * ==.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ConnectModel) {
      ConnectModel that = (ConnectModel) o;
      return (this.isNotConnected == that.isNotConnected())
           && (this.ports.equals(that.ports()))
           && (this.baudrates.equals(that.baudrates()))
           && (this.printerProfiles.equals(that.printerProfiles()))
           && (this.selectedPortId == that.selectedPortId())
           && (this.selectedBaudrateId == that.selectedBaudrateId())
           && (this.selectedPrinterProfileId == that.selectedPrinterProfileId())
           && (this.isSaveConnectionChecked == that.isSaveConnectionChecked())
           && (this.isAutoConnectChecked == that.isAutoConnectChecked());
    }
    return false;
  }

  /**
   * Uses the same field order as equals: multiply by 1000003, then XOR in the next field. Ints are
   * XORed in directly, so a selectedPortId of 2 flips only bit 1 of the running value before the
   * next multiply; booleans add 1231 or 1237. List hashes come from List.hashCode, which visits
   * every element, so the cost of hashing grows with list length.
   */
  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= isNotConnected ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= ports.hashCode();
    h$ *= 1000003;
    h$ ^= baudrates.hashCode();
    h$ *= 1000003;
    h$ ^= printerProfiles.hashCode();
    h$ *= 1000003;
    h$ ^= selectedPortId;
    h$ *= 1000003;
    h$ ^= selectedBaudrateId;
    h$ *= 1000003;
    h$ ^= selectedPrinterProfileId;
    h$ *= 1000003;
    h$ ^= isSaveConnectionChecked ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= isAutoConnectChecked ? 1231 : 1237;
    return h$;
  }

  /**
   * Every property is boxed, including the ints and booleans, so null can mark it unset; otherwise
   * a default 0 or false could not be told apart from a deliberate choice.
   */
  static final class Builder extends ConnectModel.Builder {
    private Boolean isNotConnected;
    private List<String> ports;
    private List<Integer> baudrates;
    private List<SpinnerModel> printerProfiles;
    private Integer selectedPortId;
    private Integer selectedBaudrateId;
    private Integer selectedPrinterProfileId;
    private Boolean isSaveConnectionChecked;
    private Boolean isAutoConnectChecked;

    Builder() {
    }

    /**
     * Takes the source's values, including the list references exactly as returned, so build()
     * with no further changes yields an equal model.
     */
    Builder(ConnectModel source) {
      this.isNotConnected = source.isNotConnected();
      this.ports = source.ports();
      this.baudrates = source.baudrates();
      this.printerProfiles = source.printerProfiles();
      this.selectedPortId = source.selectedPortId();
      this.selectedBaudrateId = source.selectedBaudrateId();
      this.selectedPrinterProfileId = source.selectedPrinterProfileId();
      this.isSaveConnectionChecked = source.isSaveConnectionChecked();
      this.isAutoConnectChecked = source.isAutoConnectChecked();
    }

    @Override
    public ConnectModel.Builder isNotConnected(boolean isNotConnected) {
      this.isNotConnected = isNotConnected;
      return this;
    }

    /**
     * A null passed here is accepted, and build() later reports it as missing rather than failing
     * at this point.
     */
    @Override
    public ConnectModel.Builder ports(List<String> ports) {
      this.ports = ports;
      return this;
    }

    @Override
    public ConnectModel.Builder baudrates(List<Integer> baudrates) {
      this.baudrates = baudrates;
      return this;
    }

    @Override
    public ConnectModel.Builder printerProfiles(List<SpinnerModel> printerProfiles) {
      this.printerProfiles = printerProfiles;
      return this;
    }

    @Override
    public ConnectModel.Builder selectedPortId(int selectedPortId) {
      this.selectedPortId = selectedPortId;
      return this;
    }

    @Override
    public ConnectModel.Builder selectedBaudrateId(int selectedBaudrateId) {
      this.selectedBaudrateId = selectedBaudrateId;
      return this;
    }

    @Override
    public ConnectModel.Builder selectedPrinterProfileId(int selectedPrinterProfileId) {
      this.selectedPrinterProfileId = selectedPrinterProfileId;
      return this;
    }

    @Override
    public ConnectModel.Builder isSaveConnectionChecked(boolean isSaveConnectionChecked) {
      this.isSaveConnectionChecked = isSaveConnectionChecked;
      return this;
    }

    @Override
    public ConnectModel.Builder isAutoConnectChecked(boolean isAutoConnectChecked) {
      this.isAutoConnectChecked = isAutoConnectChecked;
      return this;
    }

    /**
     * Checks all nine properties and names every unset one. For example, a fresh Builder given
     * only the three lists fails with "Missing required properties: isNotConnected selectedPortId
     * selectedBaudrateId selectedPrinterProfileId isSaveConnectionChecked isAutoConnectChecked".
     * Once all are set, the boxed values unbox safely in the constructor call.
     */
    @Override
    public ConnectModel build() {
      String missing = "";
      if (this.isNotConnected == null) {
        missing += " isNotConnected";
      }
      if (this.ports == null) {
        missing += " ports";
      }
      if (this.baudrates == null) {
        missing += " baudrates";
      }
      if (this.printerProfiles == null) {
        missing += " printerProfiles";
      }
      if (this.selectedPortId == null) {
        missing += " selectedPortId";
      }
      if (this.selectedBaudrateId == null) {
        missing += " selectedBaudrateId";
      }
      if (this.selectedPrinterProfileId == null) {
        missing += " selectedPrinterProfileId";
      }
      if (this.isSaveConnectionChecked == null) {
        missing += " isSaveConnectionChecked";
      }
      if (this.isAutoConnectChecked == null) {
        missing += " isAutoConnectChecked";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_ConnectModel(
          this.isNotConnected,
          this.ports,
          this.baudrates,
          this.printerProfiles,
          this.selectedPortId,
          this.selectedBaudrateId,
          this.selectedPrinterProfileId,
          this.isSaveConnectionChecked,
          this.isAutoConnectChecked);
    }
  }

}
