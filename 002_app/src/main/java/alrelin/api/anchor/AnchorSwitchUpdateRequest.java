/*
 * Pairs an int switch type with a boolean switch value.
 */
package alrelin.api.anchor;

import X._02u2;

public final class AnchorSwitchUpdateRequest {
    @_02u2("switch_type")
    public int switchType;

    @_02u2("switch_value")
    public boolean switchValue;
}
