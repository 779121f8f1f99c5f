/*
 * Describes a button by its text, an int type, a schema string and a disabled flag.
 */
package alrelin.api.anchor;

import X._02u2;

public final class CTAButton {
    @_02u2("text")
    public String text = "";

    @_02u2("type")
    public int type;

    @_02u2("schema")
    public String schema = "";

    @_02u2("disabled")
    public boolean disabled;
}
