/*
 * Holds one state constant, NotConected, spelled as it stands.
 */
package com.selnelin.poloprint.model;

public enum StateEnumModel {
    NotConected
}
