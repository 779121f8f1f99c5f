/*
 * Empty GenericTypeToken subclass whose only content is its String type argument.
 */
package app.ui;

public final class ErrorCodeTypeRef extends GenericTypeToken<String> {}
