/*
 * Callback delivering one boolean, such as a moderator ability flag.
 */
package app.ui;

public interface BooleanCallback4 {
    void onValue(boolean enabled);
}
