/*
 * Final concrete ConnectModel subclass whose package-private constructor passes the three lists,
 * the three selected ids and the three flags straight to $AutoValue_ConnectModel, keeping their
 * order.
 */
package com.selnelin.poloprint.model;

import java.util.List;

final class AutoValue_ConnectModel extends $AutoValue_ConnectModel {
  AutoValue_ConnectModel(boolean isNotConnected, List<String> ports, List<Integer> baudrates,
      List<SpinnerModel> printerProfiles, int selectedPortId, int selectedBaudrateId,
      int selectedPrinterProfileId, boolean isSaveConnectionChecked, boolean isAutoConnectChecked) {
    super(isNotConnected, ports, baudrates, printerProfiles, selectedPortId, selectedBaudrateId,
        selectedPrinterProfileId, isSaveConnectionChecked, isAutoConnectChecked);
  }
}
