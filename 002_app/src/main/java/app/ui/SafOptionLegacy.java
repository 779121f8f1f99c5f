/*
 * Stateless singleton tag implementing SafOptionMarker; it carries no data or behaviour.
 */
package app.ui;

public final class SafOptionLegacy implements SafOptionMarker {
    public static final SafOptionLegacy INSTANCE = new SafOptionLegacy();
}
