/*
 * Three global volatile flags: the first two start true, the third false.
 */
package app.ui;

public final class FriendsV3Switches {

    public static volatile boolean primarySwitch = true;

    public static volatile boolean secondarySwitch = true;

    public static volatile boolean extraSwitch;
}
