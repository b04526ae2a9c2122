/*
 * Final FilesModel subclass; passes the file list, free and total upward unchanged.
 */
package com.selnelin.poloprint.model;

import java.util.List;

final class AutoValue_FilesModel extends $AutoValue_FilesModel {
  AutoValue_FilesModel(List<FilesModel.FileModel> fileModels, String free, String total) {
    super(fileModels, free, total);
  }
}
