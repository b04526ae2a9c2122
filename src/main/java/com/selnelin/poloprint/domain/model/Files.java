/*
 * Abstract model of a file listing, with nested File, Refs and Print types mapped to JSON keys by
 * @SerializedName, and @AutoGson pointing Files, File and Refs at their concrete classes.
 * FilesMapper walks files() and reads each File's name, size, date and refs to build display
 * models.
 */
package com.selnelin.poloprint.domain.model;

import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@AutoGson(autoValueClass = AutoValue_Files.class)
public abstract class Files {

    @SerializedName("files")
    public abstract List<File> files();

    @AutoGson(autoValueClass = AutoValue_Files_File.class)
    public abstract static class File {

        @SerializedName("name")
        public abstract String name();

        @SerializedName("size")
        @Nullable
        public abstract Long size();

        /**
         * FilesMapper treats this as seconds and multiplies it by 1000 to build a Date; when it is
         * null, the displayed date and time are left blank.
         */
        @SerializedName("date")
        @Nullable
        public abstract Long date();

        @SerializedName("refs")
        public abstract Refs refs();

        public abstract static class Print {

            @SerializedName("failure")
            @Nullable
            public abstract Long failure();

            @SerializedName("success")
            @Nullable
            public abstract Long success();

            @SerializedName("last")
            @Nullable
            public abstract Last last();

            public abstract static class Last {

                @SerializedName("date")
                @Nullable
                public abstract Long date();

                @SerializedName("success")
                @Nullable
                public abstract Boolean success();
            }
        }

        @AutoGson(autoValueClass = AutoValue_Files_File_Refs.class)
        public abstract static class Refs {

            /**
             * FilesMapper stores resource as the file's apiUrl, and a null download becomes an
             * empty downloadUrl.
             */
            @SerializedName("resource")
            public abstract String resource();

            @SerializedName("download")
            @Nullable
            public abstract String download();
        }
    }
}
