/*
 * Final FilesModel.FileModel subclass whose constructor forwards all twelve file fields, from name
 * to bitmapUrl, in order to $AutoValue_FilesModel_FileModel.
 */
package com.selnelin.poloprint.model;

final class AutoValue_FilesModel_FileModel extends $AutoValue_FilesModel_FileModel {
  AutoValue_FilesModel_FileModel(String name, FileExt fileExt, boolean isStl, String size,
      String date, String time, String origin, String apiUrl, String downloadUrl,
      String estimatedPrintTime, String type, String bitmapUrl) {
    super(name, fileExt, isStl, size, date, time, origin, apiUrl, downloadUrl, estimatedPrintTime,
        type, bitmapUrl);
  }
}
