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
        @SerializedName("state")
        public String state;

        @SerializedName("port")
        public String port;

        @SerializedName("baudrate")
        public Integer baudrate;

        @SerializedName("printerProfile")
        public String printerProfile;
    }

    public static class Options {
        @SerializedName("ports")
        public List<String> ports;

        @SerializedName("baudrates")
        public List<Integer> baudrates;

        @SerializedName("printerProfiles")
        public List<PrinterProfile> printerProfiles;

        @SerializedName("portPreference")
        public String portPreference;

        @SerializedName("baudratePreference")
        public Integer baudratePreference;

        @SerializedName("printerProfilePreference")
        public String printerProfilePreference;

        @SerializedName("autoconnect")
        public Boolean autoconnect;
    }

    public static class PrinterProfile {
        @SerializedName("id")
        public String id;

        @SerializedName("name")
        public String name;
    }
}
