/*
 * Pins GenericTypeToken's type argument to String; the class adds no members.
 */
package app.ui;

public final class StringTypeToken5 extends GenericTypeToken<String> {
}
