package com.selnelin.poloprint.mapper;

import com.selnelin.poloprint.domain.model.Files;
import com.selnelin.poloprint.model.FilesModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import rx.functions.Func1;

public class FilesMapper implements Func1<Files, FilesModel> {

    @Inject
    public FilesMapper() {
    }

    @Override
    public FilesModel call(Files files) {
        List<FilesModel.FileModel> fileModels = new ArrayList<>();
        if (files.files() != null) {
            for (Files.File file : files.files()) {
                fileModels.add(mapFile(file));
            }
        }
        return FilesModel.builder()
                .fileModels(fileModels)
                .free(readableSize(files.free()))
                .total(readableSize(files.total()))
                .build();
    }

    private FilesModel.FileModel mapFile(Files.File file) {
        String name = file.name() != null ? file.name() : "";
        FilesModel.FileModel.FileExt fileExt = fileExt(name);
        // The printer gives the date in seconds since the epoch.
        Date date = file.date() != null ? new Date(file.date() * 1000) : null;
        Object printTime = file.gcodeAnalysis() != null ? file.gcodeAnalysis().get("estimatedPrintTime") : null;

        return FilesModel.FileModel.builder()
                .name(name)
                .fileExt(fileExt)
                .isStl(fileExt == FilesModel.FileModel.FileExt.STL)
                .size(readableSize(file.size()))
                .date(date != null ? new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(date) : "")
                .time(date != null ? new SimpleDateFormat("HH:mm", Locale.getDefault()).format(date) : "")
                .origin(file.origin() != null ? file.origin() : "")
                .apiUrl(file.refs() != null ? file.refs().resource() : "")
                .downloadUrl(file.refs() != null && file.refs().download() != null ? file.refs().download() : "")
                .estimatedPrintTime(printTime instanceof Number ? elapsedTime(((Number) printTime).longValue()) : "")
                .type(file.type() != null ? file.type() : "")
                .bitmapUrl("")
                .build();
    }

    private static FilesModel.FileModel.FileExt fileExt(String name) {
        String lower = name.toLowerCase(Locale.US);
        if (lower.endsWith(".stl")) {
            return FilesModel.FileModel.FileExt.STL;
        }
        if (lower.endsWith(".x3g")) {
            return FilesModel.FileModel.FileExt.X3G;
        }
        return FilesModel.FileModel.FileExt.GCO;
    }

    /**
     * Seconds as h:mm:ss, e.g. 3725 gives "1:02:05".
     */
    private static String elapsedTime(long seconds) {
        return String.format(Locale.US, "%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    /**
     * E.g. 512 gives "512B", 2048 gives "2.00KB", 3145728 gives "3.00MB".
     */
    private static String readableSize(Long bytes) {
        if (bytes == null) {
            return "";
        }
        if (bytes >= 1024 * 1024) {
            return String.format(Locale.US, "%.2fMB", bytes / (1024f * 1024f));
        }
        if (bytes >= 1024) {
            return String.format(Locale.US, "%.2fKB", bytes / 1024f);
        }
        return bytes + "B";
    }
}
