package com.selnelin.poloprint.data.entity;

/**
 * The "current" push message: the printer state.
 */
public class CurrentHistoryEntity extends PrinterStateEntity {
}
