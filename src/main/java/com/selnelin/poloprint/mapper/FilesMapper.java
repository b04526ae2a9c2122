/*
 * Turns the printer's file listing into a FilesModel for display, keeping the listing's order.
 * Each Files.File becomes a FileModel with its extension class, readable size, local date and time
 * strings and API urls. Free and total space, origin, print time, type and bitmap url are not in
 * the listing and are set to empty strings.
 */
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
        for (Files.File file : files.files()) {
            fileModels.add(mapFile(file));
        }
        return FilesModel.builder()
                .fileModels(fileModels)
                .free("")
                .total("")
                .build();
    }

    private FilesModel.FileModel mapFile(Files.File file) {
        // Only a case-insensitive .stl suffix counts as STL; any other name, such as part.gcode or
        // notes.txt, is classed as GCO.
        boolean isStl = file.name().toLowerCase(Locale.US).endsWith(".stl");
        // The printer gives the date in seconds since the epoch.
        Date date = file.date() != null ? new Date(file.date() * 1000) : null;

        // The date and time are formatted in the device's default time zone and locale, e.g. 0
        // seconds gives 01/01/1970 and 00:00 in UTC; a null date leaves both strings empty.
        return FilesModel.FileModel.builder()
                .name(file.name())
                .fileExt(isStl ? FilesModel.FileModel.FileExt.STL : FilesModel.FileModel.FileExt.GCO)
                .isStl(isStl)
                .size(readableSize(file.size()))
                .date(date != null ? new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(date) : "")
                .time(date != null ? new SimpleDateFormat("HH:mm", Locale.getDefault()).format(date) : "")
                .origin("")
                .apiUrl(file.refs().resource())
                .downloadUrl(file.refs().download() != null ? file.refs().download() : "")
                .estimatedPrintTime("")
                .type("")
                .bitmapUrl("")
                .build();
    }

    /**
     * E.g. 512 gives "512B", 2048 gives "2.00KB", 3145728 gives "3.00MB".
     */
    private static String readableSize(Long bytes) {
        if (bytes == null) {
            return "";
        }
        // Thresholds are checked largest first with float division, so 1048576 gives "1.00MB", not
        // "1024.00KB".
        if (bytes >= 1024 * 1024) {
            return String.format(Locale.US, "%.2fMB", bytes / (1024f * 1024f));
        }
        if (bytes >= 1024) {
            return String.format(Locale.US, "%.2fKB", bytes / 1024f);
        }
        return bytes + "B";
    }
}
