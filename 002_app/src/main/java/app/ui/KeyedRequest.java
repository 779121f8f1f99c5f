/*
 * KeyedBase subclass built from a host activity and a string, adding nothing.
 */
package app.ui;

public final class KeyedRequest extends KeyedBase {
    public KeyedRequest(HostActivity hostActivity, String str) {
        super(hostActivity, str);
    }
}
