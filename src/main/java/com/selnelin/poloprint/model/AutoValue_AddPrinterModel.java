/*
 * Final concrete AddPrinterModel subclass; its constructor hands all nine values, in declaration
 * order, to $AutoValue_AddPrinterModel.
 */
package com.selnelin.poloprint.model;

final class AutoValue_AddPrinterModel extends $AutoValue_AddPrinterModel {
  AutoValue_AddPrinterModel(String accountName, String ipAddress, String port, String apiKey,
      Boolean isSslChecked, String machineType, String machineName, String machineID,
      boolean online) {
    super(accountName, ipAddress, port, apiKey, isSslChecked, machineType, machineName, machineID,
        online);
  }
}
