/*
 * Creates INSTANCE eagerly at class load; the public constructor still permits more instances.
 */
package app.ui;

public final class Singleton1V3r {
    public static final Singleton1V3r INSTANCE = new Singleton1V3r();
    public Singleton1V3r() { }
}
