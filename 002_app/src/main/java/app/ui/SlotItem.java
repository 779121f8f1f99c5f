/*
 * Serializable base for slots that expose an index, a key and a content hash; Companion holds a
 * RecommendationItemMapper.
 */
package app.ui;

import java.io.Serializable;

public abstract class SlotItem implements Serializable {
    public static final RecommendationItemMapper Companion = new RecommendationItemMapper();

    public abstract int getContentHash();

    public abstract int getIndex();

    public abstract String getSlotKey();
}
