package com.selnelin.poloprint.model;

/**
 * One spinner entry: id is sent to the printer, name is shown.
 */
public class SpinnerModel {

    private final String mId;
    private final String mName;

    public SpinnerModel(String id, String name) {
        mId = id;
        mName = name;
    }

    public String id() {
        return mId;
    }

    /**
     * Returns the name so an adapter that renders items by toString shows it; id() never appears.
     */
    @Override
    public String toString() {
        return mName;
    }
}
