/*
 * Snapshot of a printer's status made of state, Sd, job and progress parts plus lists of
 * temperature readings and log lines; any of the six may be null. Equality and hashing are by
 * value and null-aware, so two snapshots with the same contents compare equal and hash alike.
 */
package com.selnelin.poloprint.domain.model;

import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

final class AutoValue_PrinterState extends PrinterState {
  private final PrinterState.State state;

  private final PrinterState.Sd sd;

  private final PrinterState.Job job;

  private final PrinterState.Progress progress;

  private final List<PrinterState.Temps> temps;

  private final List<String> logs;

  /**
   * The lists are stored as the references passed in, not copied, so later changes to a list show
   * up in this object's equals, hashCode and toString results.
   */
  AutoValue_PrinterState(
      @Nullable PrinterState.State state,
      @Nullable PrinterState.Sd sd,
      @Nullable PrinterState.Job job,
      @Nullable PrinterState.Progress progress,
      @Nullable List<PrinterState.Temps> temps,
      @Nullable List<String> logs) {
    this.state = state;
    this.sd = sd;
    this.job = job;
    this.progress = progress;
    this.temps = temps;
    this.logs = logs;
  }

  @SerializedName("state")
  @Nullable
  @Override
  public PrinterState.State state() {
    return state;
  }

  @SerializedName("sd")
  @Nullable
  @Override
  public PrinterState.Sd sd() {
    return sd;
  }

  @SerializedName("job")
  @Nullable
  @Override
  public PrinterState.Job job() {
    return job;
  }

  @SerializedName("progress")
  @Nullable
  @Override
  public PrinterState.Progress progress() {
    return progress;
  }

  @SerializedName("temps")
  @Nullable
  @Override
  public List<PrinterState.Temps> temps() {
    return temps;
  }

  @SerializedName("logs")
  @Nullable
  @Override
  public List<String> logs() {
    return logs;
  }

  @Override
  public String toString() {
    return "PrinterState{"
        + "state=" + state + ", "
        + "sd=" + sd + ", "
        + "job=" + job + ", "
        + "progress=" + progress + ", "
        + "temps=" + temps + ", "
        + "logs=" + logs
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PrinterState) {
      PrinterState that = (PrinterState) o;
      return ((this.state == null) ? (that.state() == null) : this.state.equals(that.state()))
           && ((this.sd == null) ? (that.sd() == null) : this.sd.equals(that.sd()))
           && ((this.job == null) ? (that.job() == null) : this.job.equals(that.job()))
           && ((this.progress == null) ? (that.progress() == null) : this.progress.equals(that.progress()))
           && ((this.temps == null) ? (that.temps() == null) : this.temps.equals(that.temps()))
           && ((this.logs == null) ? (that.logs() == null) : this.logs.equals(that.logs()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= (state == null) ? 0 : this.state.hashCode();
    h *= 1000003;
    h ^= (sd == null) ? 0 : this.sd.hashCode();
    h *= 1000003;
    h ^= (job == null) ? 0 : this.job.hashCode();
    h *= 1000003;
    h ^= (progress == null) ? 0 : this.progress.hashCode();
    h *= 1000003;
    // List.hashCode depends on each element's hash and its position, matching the order-sensitive
    // equals above.
    h ^= (temps == null) ? 0 : this.temps.hashCode();
    h *= 1000003;
    h ^= (logs == null) ? 0 : this.logs.hashCode();
    return h;
  }

}
