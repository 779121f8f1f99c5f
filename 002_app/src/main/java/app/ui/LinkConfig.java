/*
 * Holds the settings for one link session in public final fields that are set once in the
 * constructor. The shorter constructor passes null for bgDrawable and identifyLayoutHelper, so
 * readers of those two fields must allow null. toString prints every field for logs.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class LinkConfig {

    /**
     * Null when the nine-argument constructor was used.
     */
    public final Drawable bgDrawable;

    public final Context context;

    public final boolean onlyCalculatePlayerRange;

    /**
     * Null when the nine-argument constructor was used.
     */
    public final IdentifyLayoutHelper identifyLayoutHelper;

    public final boolean roomOwner;

    public final String liveType;

    public final LinkProvider provider;

    public final long owner;

    public final PageType4 pageType;

    public final long roomId;

    public final int scene;

    public LinkConfig(Context context, int scene, long roomId, String liveType, long owner, LinkProvider provider, boolean onlyCalculatePlayerRange, PageType4 pageType, boolean roomOwner) {
        // Delegates to the full constructor with null for bgDrawable and identifyLayoutHelper.
        this(context, scene, roomId, liveType, owner, provider, onlyCalculatePlayerRange, pageType, roomOwner, null, null);
    }

    public LinkConfig(
            Context context,
            int scene,
            long roomId,
            String liveType,
            long owner,
            LinkProvider provider,
            boolean onlyCalculatePlayerRange,
            PageType4 pageType,
            boolean roomOwner,
            Drawable bgDrawable,
            IdentifyLayoutHelper identifyLayoutHelper
    ) {
        this.context = context;
        this.scene = scene;
        this.roomId = roomId;
        this.liveType = liveType;
        this.owner = owner;
        this.provider = provider;
        this.onlyCalculatePlayerRange = onlyCalculatePlayerRange;
        this.pageType = pageType;
        this.roomOwner = roomOwner;
        this.bgDrawable = bgDrawable;
        this.identifyLayoutHelper = identifyLayoutHelper;
    }

    @Override
    public final String toString() {
        // The log labels isOnlyCalculatePlayerRange and isRoomOwner differ from the field names
        // onlyCalculatePlayerRange and roomOwner, so search logs by the label, not the field name.
        return "Config(context=" + this.context + ", scene=" + this.scene + ", roomId=" + this.roomId + ", liveType=" + this.liveType + ", owner=" + this.owner + ", provider=" + this.provider + ", isOnlyCalculatePlayerRange=" + this.onlyCalculatePlayerRange + ", pageType=" + this.pageType + ", isRoomOwner=" + this.roomOwner + ", bgDrawable=" + this.bgDrawable + ", identifyLayoutHelper=" + this.identifyLayoutHelper + ")";
    }
}
