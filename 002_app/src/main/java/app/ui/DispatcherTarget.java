/*
 * Marker type for a FrameScheduler2 owner; it declares no methods.
 */
package app.ui;

public interface DispatcherTarget {

}
