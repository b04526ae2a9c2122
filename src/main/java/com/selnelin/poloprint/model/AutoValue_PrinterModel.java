/*
 * Final PrinterModel subclass; its constructor forwards id, name, key, connection parts, paths,
 * machine fields and online, in that order, to $AutoValue_PrinterModel.
 */
package com.selnelin.poloprint.model;

final class AutoValue_PrinterModel extends $AutoValue_PrinterModel {
  AutoValue_PrinterModel(Long id, String name, String apiKey, String scheme, String host, int port,
      String websocketPath, String webcamPathQuery, String uploadLocation, String machineType,
      String machineName, String machineID, boolean online) {
    super(id, name, apiKey, scheme, host, port, websocketPath, webcamPathQuery, uploadLocation,
        machineType, machineName, machineID, online);
  }
}
