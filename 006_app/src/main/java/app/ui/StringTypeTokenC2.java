/*
 * Binds GenericTypeToken's type argument to String and declares no further members.
 */
package app.ui;

public final class StringTypeTokenC2 extends GenericTypeToken<String> {
}
