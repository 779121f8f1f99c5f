/*
 * Single shared instance of a panel result subtype that adds no state or behaviour.
 */
package app.ui;

public final class SharedInstanceHolder3 extends PanelResult {
    public static final SharedInstanceHolder3 INSTANCE =  new SharedInstanceHolder3();
}
