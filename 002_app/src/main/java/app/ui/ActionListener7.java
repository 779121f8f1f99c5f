/*
 * Callback pair keyed by a string: canSelect answers a yes-or-no test and onSelect reports the
 * choice.
 */
package app.ui;

public interface ActionListener7 {
    void onSelect(String str);

    boolean canSelect(String str);
}
