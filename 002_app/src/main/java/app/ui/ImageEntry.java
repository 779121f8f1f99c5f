/*
 * Item of a title, an optional subtitle and an optional icon; the avatar stack uses the title as
 * its image URL.
 */
package app.ui;

public final class ImageEntry {
    public final String title;
    public final String subtitle;
    public final TuxIconParams icon;

    public ImageEntry(String str, String str2, TuxIconParams tuxIconParams) {
        this.title = str;
        this.subtitle = str2;
        this.icon = tuxIconParams;
    }

    @Override
    public final int hashCode() {
        // A 31-multiplier hash in which a null subtitle hashes like the empty string and a null
        // icon adds 0; title must be non-null.
        int hashCode = this.title.hashCode() * 31;
        String str = this.subtitle;
        int i = 0;
        if (str == null) {
            str = "";
        }
        int hashCode2 = (hashCode + str.hashCode()) * 31;
        TuxIconParams tuxIconParams = this.icon;
        if (tuxIconParams != null) {
            i = tuxIconParams.hashCode();
        }
        return hashCode2 + i;
    }
}
