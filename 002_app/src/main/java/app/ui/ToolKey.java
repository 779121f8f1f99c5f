/*
 * Base for tool identifiers wrapping a string key, which toString returns unchanged.
 */
package app.ui;

public abstract class ToolKey {
    public final String key;

    public ToolKey(String str) {
        this.key = str;
    }

    @Override
    public final String toString() {
        return this.key;
    }
}
