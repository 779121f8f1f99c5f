/*
 * Creates INSTANCE eagerly at class load; the public constructor still permits more instances.
 */
package app.ui;

public final class Singleton1V5C {
    public static final Singleton1V5C INSTANCE = new Singleton1V5C();
    public Singleton1V5C() { }
}
