/*
 * Subclasses GenericTypeToken to capture the String type.
 */
package app.ui;

public final class StringTypeToken22 extends GenericTypeToken<String> {
}
