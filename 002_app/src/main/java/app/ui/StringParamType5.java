/*
 * Type token whose captured type is String.
 */
package app.ui;

public final class StringParamType5 extends GenericTypeToken<String> {
}
