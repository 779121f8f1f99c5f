/*
 * Type token subclass that keeps String readable as a generic argument at runtime.
 */
package app.ui;

public final class StringType extends GenericTypeToken<String> {
}
