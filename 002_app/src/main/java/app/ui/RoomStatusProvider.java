/*
 * Declares a RoomAbility reporting connection and validity flags plus its AbilityHost.
 */
package app.ui;

public interface RoomStatusProvider extends RoomAbility {
    boolean isConnected();

    boolean isValid();

    AbilityHost getAbilityHost();
}
