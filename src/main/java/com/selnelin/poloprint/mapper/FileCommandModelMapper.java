package com.selnelin.poloprint.mapper;

import com.selnelin.poloprint.model.FilesModel;

import javax.inject.Inject;

import rx.functions.Func1;

public class FileCommandModelMapper implements Func1<FilesModel.FileModel, String> {

    @Inject
    public FileCommandModelMapper() {
    }

    /**
     * Files listed by the printer over UDP have no api url; the HTTP API keeps them under
     * /api/files/local/.
     */
    @Override
    public String call(FilesModel.FileModel fileModel) {
        // E.g. name "part.gco" with an empty api url gives "/api/files/local/part.gco".
        return fileModel.apiUrl().isEmpty() ? "/api/files/local/" + fileModel.name() : fileModel.apiUrl();
    }
}
