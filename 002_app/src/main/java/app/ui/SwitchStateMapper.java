/*
 * Maps 1 to ON, 2 to OFF, and null or any other value to UNKNOWN.
 */
package app.ui;

public final class SwitchStateMapper {
    public static SwitchState fromValue(Long l) {
        return (l != null && l.longValue() == 1) ? SwitchState.ON : (l != null && l.longValue() == 2) ? SwitchState.OFF : SwitchState.UNKNOWN;
    }
}
