/*
 * Subclasses GenericTypeToken to capture the Integer type.
 */
package app.ui;

public final class IntegerTypeToken32 extends GenericTypeToken<Integer> {
}
