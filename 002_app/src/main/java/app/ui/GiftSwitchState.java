/*
 * Immutable value pairing a gift id with its SwitchState and whether the switch can be checked.
 */
package app.ui;

public final class GiftSwitchState {
    public final SwitchState state;
    public final long giftId;
    public final boolean checkable;

    public GiftSwitchState(SwitchState switchState, long giftId, boolean checkable) {
        this.state = switchState;
        this.giftId = giftId;
        this.checkable = checkable;
    }
}
