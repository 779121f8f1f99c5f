/*
 * Checked exception with a fixed message about failing to parse a lynx schema.
 */
package app.ui;

public final class LynxSchemaException extends Exception {
    public LynxSchemaException() {
        super("unable to parse lynx schema");
    }
}
