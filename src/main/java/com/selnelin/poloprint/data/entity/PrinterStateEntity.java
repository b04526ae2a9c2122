/*
 * Declares no fields or methods, so its instances carry no data.
 */
package com.selnelin.poloprint.data.entity;

public class PrinterStateEntity {
}
