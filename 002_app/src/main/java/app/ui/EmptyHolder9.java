/*
 * Stateless class with one shared INSTANCE and no other fields or methods.
 */
package app.ui;

public final class EmptyHolder9 {

    public static final EmptyHolder9 INSTANCE = new EmptyHolder9();
}
