/*
 * Type token subclass capturing String as its generic argument.
 */
package app.ui;

public final class StringTypeToken1 extends GenericTypeToken<String> {
}
