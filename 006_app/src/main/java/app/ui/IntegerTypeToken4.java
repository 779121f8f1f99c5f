/*
 * Subclasses GenericTypeToken to capture the Integer type.
 */
package app.ui;

public final class IntegerTypeToken4 extends GenericTypeToken<Integer> {
}
