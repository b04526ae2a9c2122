package com.selnelin.poloprint.data.entity;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The printer state as the printer sends it, with the keys of PrinterState. The parts stay raw
 * JSON, so PrinterStateEntityMapper carries them over to PrinterState unchanged.
 */
public class PrinterStateEntity {

    @SerializedName("state")
    public JsonObject state;

    @SerializedName("sd")
    public JsonObject sd;

    @SerializedName("job")
    public JsonObject job;

    @SerializedName("progress")
    public JsonObject progress;

    @SerializedName("temps")
    public JsonArray temps;

    @SerializedName("logs")
    public List<String> logs;
}
