/*
 * Type token subclass that fixes the generic argument to String.
 */
package app.ui;

public final class PromptTokenString extends GenericTypeToken<String> {
}
