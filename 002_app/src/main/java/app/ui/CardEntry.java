/*
 * Immutable pair of primary and secondary text for one card entry.
 */
package app.ui;

public final class CardEntry {

    public final String primaryText;

    public final String secondaryText;

    public CardEntry(String str, String str2) {
        this.primaryText = str;
        this.secondaryText = str2;
    }
}
