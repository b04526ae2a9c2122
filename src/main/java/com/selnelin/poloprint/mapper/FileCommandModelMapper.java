package com.selnelin.poloprint.mapper;

import com.selnelin.poloprint.model.FilesModel;

import javax.inject.Inject;

import rx.functions.Func1;

public class FileCommandModelMapper implements Func1<FilesModel.FileModel, String> {

    @Inject
    public FileCommandModelMapper() {
    }

    @Override
    public String call(FilesModel.FileModel fileModel) {
        return fileModel.apiUrl();
    }
}
