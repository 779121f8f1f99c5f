/*
 * Creates INSTANCE eagerly at class load; the public constructor still permits more instances.
 */
package app.ui;

public final class Singleton1V2x {
    public static final Singleton1V2x INSTANCE = new Singleton1V2x();
    public Singleton1V2x() { }
}
