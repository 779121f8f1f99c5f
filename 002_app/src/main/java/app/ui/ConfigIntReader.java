/*
 * Reads MediaHostScene.configValue and narrows the stored Number to an int.
 */
package app.ui;

public final class ConfigIntReader {

    public static int readIntConfig() {
        Number n = (Number) MediaHostScene.configValue.getValue();
        return n.intValue();
    }
}
