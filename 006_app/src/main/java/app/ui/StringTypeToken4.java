/*
 * Subclasses GenericTypeToken to capture the String type.
 */
package app.ui;

public final class StringTypeToken4 extends GenericTypeToken<String> {
}
