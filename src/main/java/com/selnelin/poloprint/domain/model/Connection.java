/*
 * Plain mutable classes that Gson fills from the connection response: current names the profile in
 * use, and options lists the available profiles and the preferred one. ConnectionMapper reads
 * current.printerProfile, options.printerProfiles and options.printerProfilePreference; fields
 * absent from the JSON stay null.
 */
package com.selnelin.poloprint.domain.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson POJO of GET /api/connection.
 */
public class Connection {

    @SerializedName("current")
    public Current current;

    @SerializedName("options")
    public Options options;

    public static class Current {
        @SerializedName("printerProfile")
        public String printerProfile;
    }

    public static class Options {
        @SerializedName("printerProfiles")
        public List<PrinterProfile> printerProfiles;

        @SerializedName("printerProfilePreference")
        public String printerProfilePreference;
    }

    public static class PrinterProfile {
        @SerializedName("id")
        public String id;

        @SerializedName("name")
        public String name;
    }
}
