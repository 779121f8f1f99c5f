/*
 * Fixes GenericTypeToken's type argument as String; nothing else is declared.
 */
package app.ui;

public final class StringTypeTokenB2 extends GenericTypeToken<String> {
}
