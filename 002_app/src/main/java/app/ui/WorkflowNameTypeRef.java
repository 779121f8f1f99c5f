/*
 * Empty subclass of GenericTypeToken with a String type argument.
 */
package app.ui;

public final class WorkflowNameTypeRef extends GenericTypeToken<String> {}
