/*
 * Static slot that holds one shared CtaEvent and stays null until something assigns it.
 */
package app.ui;

public final class SharedStoreHolder {

    public static CtaEvent sharedStore;
}
