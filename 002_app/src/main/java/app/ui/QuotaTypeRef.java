/*
 * Empty GenericTypeToken subclass whose type argument is Integer.
 */
package app.ui;

public final class QuotaTypeRef extends GenericTypeToken<Integer> {}
