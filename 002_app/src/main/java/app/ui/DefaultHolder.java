/*
 * Holds one shared DefaultHolder in a static field and declares nothing else.
 */
package app.ui;

public final class DefaultHolder {
    public static final DefaultHolder instance = new DefaultHolder();
}
