/*
 * Singleton returned where a call has no real result; it prints as kotlin.Unit.
 */
package fake.core;

public final class Unit2 {
    public static final Unit2 INSTANCE = new Unit2();

    @Override
    public final String toString() {
        return "kotlin.Unit";
    }
}
