/*
 * Single shared navigation event named switch_tab. Its toString gives SwitchTabEvent2(switch_tab).
 */
package app.ui;

public final class SwitchTabEvent2 extends NavigationEvent2 {

    public SwitchTabEvent2() {
        super("switch_tab");
    }

    public final static SwitchTabEvent2 INSTANCE = new SwitchTabEvent2();
}
