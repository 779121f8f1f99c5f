/*
 * Declares only one shared instance, with no state or behaviour of its own.
 */
package app.ui;

public final class EmptyHolder26 {
    public static final EmptyHolder26 INSTANCE = new EmptyHolder26();
}
