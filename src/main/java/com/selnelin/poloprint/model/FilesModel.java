/*
 * Immutable listing of printer files: the FileModel entries, plus free and total space kept as
 * strings. Each FileModel carries a file's name, kind, size, timestamps, origin, URLs and
 * estimated print time. Both levels are built through their own builder(), which hands out the
 * builder nested in the matching $AutoValue_ class.
 */
package com.selnelin.poloprint.model;

import java.util.List;

public abstract class FilesModel {

    public static Builder builder() {
        return new $AutoValue_FilesModel.Builder();
    }

    public abstract List<FileModel> fileModels();

    /**
     * Free and total space are stored as text, so any formatting happens before they are set.
     */
    public abstract String free();

    public abstract String total();

    public abstract static class Builder {
        public abstract Builder fileModels(List<FileModel> fileModels);

        public abstract Builder free(String free);

        public abstract Builder total(String total);

        public abstract FilesModel build();
    }

    public abstract static class FileModel {

        /**
         * Only two kinds exist, GCO and STL.
         */
        public enum FileExt {
            GCO, STL
        }

        public static Builder builder() {
            return new $AutoValue_FilesModel_FileModel.Builder();
        }

        public abstract String name();

        public abstract FileExt fileExt();

        /**
         * isStl is stored apart from fileExt, and nothing here keeps the two consistent; a builder
         * sets each one separately.
         */
        public abstract boolean isStl();

        public abstract String size();

        public abstract String date();

        public abstract String time();

        public abstract String origin();

        /**
         * The cloud models presenter deletes, selects and slices by apiUrl, and downloads a file
         * for printing from downloadUrl.
         */
        public abstract String apiUrl();

        public abstract String downloadUrl();

        public abstract String estimatedPrintTime();

        public abstract String type();

        public abstract String bitmapUrl();

        public abstract static class Builder {
            public abstract Builder name(String name);

            public abstract Builder fileExt(FileExt fileExt);

            public abstract Builder isStl(boolean isStl);

            public abstract Builder size(String size);

            public abstract Builder date(String date);

            public abstract Builder time(String time);

            public abstract Builder origin(String origin);

            public abstract Builder apiUrl(String apiUrl);

            public abstract Builder downloadUrl(String downloadUrl);

            public abstract Builder estimatedPrintTime(String estimatedPrintTime);

            public abstract Builder type(String type);

            public abstract Builder bitmapUrl(String bitmapUrl);

            public abstract FileModel build();
        }
    }
}
