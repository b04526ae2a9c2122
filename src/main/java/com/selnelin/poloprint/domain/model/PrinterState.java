package com.selnelin.poloprint.domain.model;

import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

@AutoGson(autoValueClass = AutoValue_PrinterState.class)
public abstract class PrinterState {

    @SerializedName("state")
    @Nullable
    public abstract State state();

    @SerializedName("sd")
    @Nullable
    public abstract Sd sd();

    @SerializedName("job")
    @Nullable
    public abstract Job job();

    @SerializedName("progress")
    @Nullable
    public abstract Progress progress();

    @SerializedName("temps")
    @Nullable
    public abstract List<Temps> temps();

    @SerializedName("logs")
    @Nullable
    public abstract List<String> logs();

    @AutoGson(autoValueClass = AutoValue_PrinterState_State.class)
    public abstract static class State {

        @SerializedName("text")
        @Nullable
        public abstract String text();

        /**
         * The printer's flags by name, e.g. "operational", "printing", "paused".
         */
        @SerializedName("flags")
        @Nullable
        public abstract Map<String, Boolean> flags();
    }

    @AutoGson(autoValueClass = AutoValue_PrinterState_Sd.class)
    public abstract static class Sd {

        @SerializedName("ready")
        @Nullable
        public abstract Boolean ready();
    }

    @AutoGson(autoValueClass = AutoValue_PrinterState_Job.class)
    public abstract static class Job {

        @SerializedName("file")
        @Nullable
        public abstract File file();

        @SerializedName("estimatedPrintTime")
        public abstract double estimatedPrintTime();

        @SerializedName("lastPrintTime")
        public abstract double lastPrintTime();

        @AutoGson(autoValueClass = AutoValue_PrinterState_Job_File.class)
        public abstract static class File {

            @SerializedName("origin")
            @Nullable
            public abstract String origin();

            @SerializedName("date")
            public abstract long date();

            @SerializedName("name")
            @Nullable
            public abstract String name();

            @SerializedName("size")
            public abstract long size();
        }

        @AutoGson(autoValueClass = AutoValue_PrinterState_Job_Filament.class)
        public abstract static class Filament {

            @SerializedName("length")
            public abstract double length();

            @SerializedName("volume")
            public abstract double volume();
        }
    }

    @AutoGson(autoValueClass = AutoValue_PrinterState_Progress.class)
    public abstract static class Progress {

        @SerializedName("completion")
        @Nullable
        public abstract Double completion();

        @SerializedName("printTime")
        @Nullable
        public abstract Long printTime();

        @SerializedName("printTimeLeft")
        @Nullable
        public abstract Long printTimeLeft();
    }

    @AutoGson(autoValueClass = AutoValue_PrinterState_Temps.class)
    public abstract static class Temps {

        @SerializedName("time")
        @Nullable
        public abstract Long time();
    }
}
