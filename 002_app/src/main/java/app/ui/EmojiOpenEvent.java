/*
 * Final class with no fields or methods; only its type and identity are available to code that
 * uses it.
 */
package app.ui;

public final class EmojiOpenEvent {
}
