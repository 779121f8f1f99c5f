/*
 * Empty GenericTypeToken subclass with String as its type argument.
 */
package app.ui;

public final class TaskIdTypeRef extends GenericTypeToken<String> {}
