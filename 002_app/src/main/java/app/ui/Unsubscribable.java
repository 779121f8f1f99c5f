/*
 * Single-method contract for ending a subscription through unsubscribe.
 */
package app.ui;

public interface Unsubscribable {
    void unsubscribe();
}
