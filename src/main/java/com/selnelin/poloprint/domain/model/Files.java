package com.selnelin.poloprint.domain.model;

import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

@AutoGson(autoValueClass = AutoValue_Files.class)
public abstract class Files {

    @SerializedName("files")
    @Nullable
    public abstract List<File> files();

    @SerializedName("free")
    @Nullable
    public abstract Long free();

    @SerializedName("total")
    @Nullable
    public abstract Long total();

    @AutoGson(autoValueClass = AutoValue_Files_File.class)
    public abstract static class File {

        @SerializedName("name")
        @Nullable
        public abstract String name();

        @SerializedName("origin")
        @Nullable
        public abstract String origin();

        @SerializedName("size")
        @Nullable
        public abstract Long size();

        @SerializedName("date")
        @Nullable
        public abstract Long date();

        @SerializedName("type")
        @Nullable
        public abstract String type();

        @SerializedName("refs")
        @Nullable
        public abstract Refs refs();

        /**
         * Raw analysis object; "estimatedPrintTime" holds seconds when the printer has analysed the file.
         */
        @SerializedName("gcodeAnalysis")
        @Nullable
        public abstract Map<String, Object> gcodeAnalysis();

        @SerializedName("print")
        @Nullable
        public abstract Print print();

        @AutoGson(autoValueClass = AutoValue_Files_File_Print.class)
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

            @AutoGson(autoValueClass = AutoValue_Files_File_Print_Last.class)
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

            @SerializedName("resource")
            public abstract String resource();

            @SerializedName("download")
            @Nullable
            public abstract String download();
        }
    }
}
