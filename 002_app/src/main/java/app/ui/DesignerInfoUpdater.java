/*
 * Rewrites a designer's follow-count text on a DesignerTextView using the item's followCounter,
 * keyed by uid and secUid. run wraps the update in trace markers and swallows throwables that
 * ExceptionFilter allows to be ignored. PropPanelFixFlag decides which formatting path runs.
 */
package app.ui;

import android.content.Context;
import android.widget.TextView;

import java.util.Arrays;
import java.util.Locale;

public final class DesignerInfoUpdater implements Runnable {
    public final StickerAnimItem item;
    public final DesignerTextView textView;
    public final Context context;
    public final String uid;
    public final String secUid;

    public DesignerInfoUpdater(StickerAnimItem stickerAnimItem, DesignerTextView designerTextView, Context context, String uid, String secUid) {
        this.item = stickerAnimItem;
        this.textView = designerTextView;
        this.context = context;
        this.uid = uid;
        this.secUid = secUid;
    }

    public final void updateFollowCount() {
        // With the fix enabled, nothing is written unless the item has followInfo, and the
        // template string comes from the item's own context.
        if (PropPanelFixFlag.isFixEnabled()) {
            FollowInfo followInfo = this.item.followInfo;
            if (followInfo != null) {
                followInfo.getFollowCount();
                TextView view = this.textView;
                StickerAnimItem stickerAnimItem = this.item;
                Context itemContext = stickerAnimItem.context;
                String string;
                // A missing context or string yields an empty template rather than null, so format
                // always receives a string.
                if (itemContext == null || (string = itemContext.getString(2131838763)) == null) {
                    string = "";
                }
                // The count passes through NumberFormatter with a compact PrettyCountFormatter and
                // is inserted as a string.
                view.setText(ViewUtils.format(string, Arrays.copyOf(new Object[]{String.valueOf(NumberFormatter.format(Long.valueOf(stickerAnimItem.followCounter.getCount(this.uid, this.secUid)), new PrettyCountFormatter(null, CountStyle.COMPACT, null, 13), 0, null, 28))}, 1)));
            }
            return;
        }
        // Without the fix, the raw count is formatted with the default locale into this.context's
        // string.
        this.textView.setText(ViewUtils.formatWithLocale(Locale.getDefault(), this.context.getString(2131838763), Arrays.copyOf(new Object[]{Integer.valueOf(this.item.followCounter.getCount(this.uid, this.secUid))}, 1)));
    }

    @Override
    public final void run() {
        TraceLogger.begin("DesignerInfoHandler@c189.createRequestListener$1$1$1");
        try {
            updateFollowCount();
        } catch (Throwable th) {
            // Throwables that cannot be ignored propagate, and in that case the end marker is not
            // logged.
            if (!ExceptionFilter.canIgnore(th)) {
                throw th;
            }
        }
        TraceLogger.end("DesignerInfoHandler@c189.createRequestListener$1$1$1");
    }
}
