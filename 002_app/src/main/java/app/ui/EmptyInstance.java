/*
 * Stateless class with one shared instance exposed through the INSTANCE constant.
 */
package app.ui;

public final class EmptyInstance {
    public static final EmptyInstance INSTANCE = new EmptyInstance();
}
