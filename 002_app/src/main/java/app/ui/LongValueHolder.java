/*
 * A DefaultValueKey specialised to Long values, adding no members of its own.
 */
package app.ui;

public final class LongValueHolder extends DefaultValueKey<Long> {
}
