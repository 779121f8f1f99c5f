/*
 * Stateless class with one shared INSTANCE.
 */
package fake.core;

public final class Absent {
    public static final Absent INSTANCE = new Absent();
}
