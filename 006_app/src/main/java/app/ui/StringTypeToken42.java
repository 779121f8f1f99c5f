/*
 * Type token subclass whose generic argument is String.
 */
package app.ui;

public final class StringTypeToken42 extends GenericTypeToken<String> {
}
