/*
 * Empty GenericTypeToken subclass whose type argument is Long.
 */
package app.ui;

public final class TimestampTypeRef extends GenericTypeToken<Long> {}
