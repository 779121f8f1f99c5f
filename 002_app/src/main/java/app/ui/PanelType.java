/*
 * Base for panel kinds, each identified by a fixed string key given at construction.
 */
package app.ui;

public abstract class PanelType {
    public final String key;

    public PanelType(String str) {
        this.key = str;
    }
}
