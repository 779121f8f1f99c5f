/*
 * String setting key, built by passing "enter_room" to DefaultValueKey.
 */
package app.ui;

public final class EnterRoomSetting extends DefaultValueKey<String> {

    public EnterRoomSetting() {
        super("enter_room");
    }
}
