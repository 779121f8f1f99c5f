/*
 * Empty marker interface; TextRefreshTask2 is the implementation shown.
 */
package app.ui;

public interface TextRefreshMarker {
}
