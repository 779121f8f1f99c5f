/*
 * Mutable box for one HeldContent reference, which stays null until it is assigned.
 */
package app.ui;

public final class ContentHolder {
    public HeldContent content;
}
