/*
 * Empty view contract that SlicerPresenter is typed on, with no methods yet.
 */
package com.selnelin.poloprint.ui.slicer;

public interface SlicerScreen {
}
