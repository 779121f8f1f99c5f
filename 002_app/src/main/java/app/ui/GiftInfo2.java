/*
 * Immutable description of a gift: display name, price, type, timestamp, icon URL and tag. The
 * constructor takes these in a different order than the fields are declared.
 */
package app.ui;

public final class GiftInfo2 {
    public final String iconUrl;
    public final String name;
    public final String tag;
    public final long timestamp;
    public final int type;
    public final int price;

    public GiftInfo2(String name, int price, int type, long timestamp, String iconUrl, String tag) {
        this.name = name;
        this.price = price;
        this.type = type;
        this.timestamp = timestamp;
        this.iconUrl = iconUrl;
        this.tag = tag;
    }
}
