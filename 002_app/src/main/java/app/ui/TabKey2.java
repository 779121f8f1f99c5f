/*
 * Base for tab identifiers, each wrapping a fixed string key supplied by the subclass.
 */
package app.ui;

public abstract class TabKey2 {
    public final String key;

    public TabKey2(String str) {
        this.key = str;
    }
}
