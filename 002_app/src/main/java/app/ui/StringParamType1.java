/*
 * Type token whose captured type is String.
 */
package app.ui;

public final class StringParamType1 extends GenericTypeToken<String> {
}
