/*
 * Subclass fixing GenericTypeToken's type argument to String, adding no members.
 */
package app.ui;

public final class StringValueHolder2 extends GenericTypeToken<String> {
}
