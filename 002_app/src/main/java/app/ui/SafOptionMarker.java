/*
 * Default, Legacy, None, TypeC and TypeD implement this narrower marker; TypeA and TypeB do not.
 */
package app.ui;

public interface SafOptionMarker extends SafTypeMarker {
}
