/*
 * Empty GenericTypeToken subclass that fixes its type argument to String.
 */
package app.ui;

public final class PromptTypeRef extends GenericTypeToken<String> {}
