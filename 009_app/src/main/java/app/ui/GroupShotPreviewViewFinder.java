package app.ui;

import com.ss.android.ugc.aweme.feed.groupshot.AIGroupShotPreviewCell;

import kotlin.jvm.functions.Function0;

/** Finds the loading view in the item view of a {@link AIGroupShotPreviewCell}. */
public final class GroupShotPreviewViewFinder extends Lambda implements Function0<LoadingView> {
    public final AIGroupShotPreviewCell cell;

    public GroupShotPreviewViewFinder(AIGroupShotPreviewCell cell) {
        super(0);
        this.cell = cell;
    }

    @Override
    public LoadingView invoke() {
        // Looked up on every call, not cached; null when the item view holds no view with this id.
        return cell.itemView.findViewById(2131397841);
    }
}
