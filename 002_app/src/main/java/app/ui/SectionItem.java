/*
 * Header produced by MediaSectionBuilder, holding the header type, label text and starting media
 * index.
 */
package app.ui;

public final class SectionItem {
    public final int type;
    public final String text;
    public final int index;

    public SectionItem(int i, String str, int i2) {
        this.type = i;
        this.text = str;
        this.index = i2;
    }
}
