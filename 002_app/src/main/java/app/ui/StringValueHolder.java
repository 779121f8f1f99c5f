/*
 * Fixes String as the type argument in the generic superclass signature.
 */
package app.ui;

public final class StringValueHolder extends TypeToken<String> {
}
