/*
 * Type token that captures String as a generic type for slot typing.
 */
package app.ui;

public final class StringSlotTypeD extends GenericTypeToken<String> {
}
