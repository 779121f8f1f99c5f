/*
 * Empty GenericTypeToken subclass that pins its type argument to Integer.
 */
package app.ui;

public final class RetryCountTypeRef extends GenericTypeToken<Integer> {}
