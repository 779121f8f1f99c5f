/*
 * Empty marker type; HostRef2 implements it and WindowHolder.config holds one.
 */
package app.ui;

public interface ConfigMarker {
}
