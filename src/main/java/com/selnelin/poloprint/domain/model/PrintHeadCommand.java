package com.selnelin.poloprint.domain.model;

public abstract class PrintHeadCommand {

    public enum Type {
        JOG_X_RIGHT, JOG_X_LEFT, JOG_Y_UP, JOG_Y_DOWN, JOG_Z_UP, JOG_Z_DOWN, HOME_XY, HOME_Z, FEEDRATE
    }

    /**
     * factor is 0; the type should be one of the JOG_* values, as it is not checked here.
     */
    public static PrintHeadCommand createJog(Type type, float jog) {
        return new AutoValue_PrintHeadCommand(type, jog, 0);
    }

    /**
     * Both jog and factor are 0; meant for HOME_XY or HOME_Z.
     */
    public static PrintHeadCommand createHome(Type type) {
        return new AutoValue_PrintHeadCommand(type, 0, 0);
    }

    /**
     * jog is 0; meant for FEEDRATE.
     */
    public static PrintHeadCommand createFeedRate(Type type, int factor) {
        return new AutoValue_PrintHeadCommand(type, 0, factor);
    }

    public abstract Type type();

    /**
     * Signed distance along the axis of a JOG_* type.
     */
    public abstract float jog();

    /**
     * Feed rate factor in percent, for FEEDRATE.
     */
    public abstract int factor();
}
