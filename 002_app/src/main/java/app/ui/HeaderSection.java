/*
 * Singleton list item for the header, always at index 0 and keyed by "header".
 */
package app.ui;

public final class HeaderSection extends ListItem2 {

    public static final HeaderSection instance = new HeaderSection();
    public static final String KEY = "header";

    @Override
    public final int getIndex() {
        return 0;
    }

    @Override
    public final String getKey() { return KEY; }
}
