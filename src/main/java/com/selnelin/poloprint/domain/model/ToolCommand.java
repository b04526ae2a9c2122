/*
 * Value object for an extruder action. createExtract and createRetract carry an amount with factor
 * 0, and createFlowrate carries a factor with amount 0, so a consumer reads the field that matches
 * type(). AutoValue_ToolCommand holds the three values.
 */
package com.selnelin.poloprint.domain.model;

public abstract class ToolCommand {

    public enum Type {
        EXTRACT, RETRACT, FLOWRATE
    }

    public static ToolCommand createExtract(int amount) {
        return new AutoValue_ToolCommand(Type.EXTRACT, amount, 0);
    }

    /**
     * The amount stays positive; the extrude request sends it negated.
     */
    public static ToolCommand createRetract(int amount) {
        return new AutoValue_ToolCommand(Type.RETRACT, amount, 0);
    }

    public static ToolCommand createFlowrate(int factor) {
        return new AutoValue_ToolCommand(Type.FLOWRATE, 0, factor);
    }

    public abstract Type type();

    public abstract int amount();

    public abstract int factor();
}
