/*
 * Holds a shared mode value, marked volatile so a write on one thread is seen by reads on other
 * threads.
 */
package app.ui;

public final class ContactSettings {
    public static final ContactSettings INSTANCE = new ContactSettings();
    public static volatile int mode = 1;
}
