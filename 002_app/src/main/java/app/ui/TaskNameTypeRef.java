/*
 * Empty subclass of GenericTypeToken, parameterised with String.
 */
package app.ui;

public final class TaskNameTypeRef extends GenericTypeToken<String> {}
