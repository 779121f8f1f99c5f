package app.ui;

import com.ss.android.ugc.aweme.feed.groupshot.AIGroupShotPreviewCell;

import kotlin.jvm.functions.Function0;

/** Finds the zoomable image view in the item view of a {@link AIGroupShotPreviewCell}. */
public final class GroupShotPreviewSecondViewFinder extends Lambda implements Function0<ZoomableImageView2> {
    public final AIGroupShotPreviewCell cell;

    public GroupShotPreviewSecondViewFinder(AIGroupShotPreviewCell cell) {
        super(0);
        this.cell = cell;
    }

    @Override
    public ZoomableImageView2 invoke() {
        // Searches the item view on every call; null when absent, and a ClassCastException if the
        // id names another view type.
        return cell.itemView.findViewById(2080637370);
    }
}
