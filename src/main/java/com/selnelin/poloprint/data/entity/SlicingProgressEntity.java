package com.selnelin.poloprint.data.entity;

import com.google.gson.annotations.SerializedName;

public class SlicingProgressEntity {

    @SerializedName("source_path")
    public String sourcePath;

    @SerializedName("dest_path")
    public String destPath;

    @SerializedName("progress")
    public Double progress;
}
