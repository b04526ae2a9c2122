/*
 * Abstract model of a printer status snapshot whose top-level parts (state, sd, job, progress,
 * temps, logs) are each @Nullable, so any of them may be null. Only Job declares fields: the file
 * being printed and the estimated and last print times as doubles. State, Sd, Progress and Temps
 * declare no properties.
 */
package com.selnelin.poloprint.domain.model;

import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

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

    public abstract static class State {
    }

    public abstract static class Sd {
    }

    public abstract static class Job {

        @SerializedName("file")
        @Nullable
        public abstract File file();

        @SerializedName("estimatedPrintTime")
        public abstract double estimatedPrintTime();

        @SerializedName("lastPrintTime")
        public abstract double lastPrintTime();

        public abstract static class File {

            @SerializedName("origin")
            @Nullable
            public abstract String origin();

            /**
             * date and size are primitive longs and cannot be null, while origin and name may be.
             */
            @SerializedName("date")
            public abstract long date();

            @SerializedName("name")
            @Nullable
            public abstract String name();

            @SerializedName("size")
            public abstract long size();
        }

        public abstract static class Filament {

            @SerializedName("length")
            public abstract double length();

            @SerializedName("volume")
            public abstract double volume();
        }
    }

    public abstract static class Progress {
    }

    public abstract static class Temps {
    }
}
