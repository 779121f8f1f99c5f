/*
 * Key for the rank-entrance channel string stored in a DataChannel, with its default given to the
 * superclass.
 */
package app.ui;

public final class RankEntranceChannelKey extends DefaultValueKey<String> {
    public RankEntranceChannelKey() {
        super("");
    }
}
