/*
 * Finds the comment context source for a list cell through the ability host of its item view and
 * keeps it in the public field.
 */
package app.ui;

import android.view.View;

import com.bytedance.ies.powerlist.PowerCell;
import com.ss.android.ugc.aweme.comment.model.CommentContextSource;

public final class CommentContextSourceResolver {
    public CommentContextSource source;

    public final CommentContextSource resolve(PowerCell cell) {
        // Only a null field triggers a lookup, so a lookup that found nothing is retried next
        // call, while a found source is kept even if another cell is passed later.
        if (source == null) {
            View itemView = cell.itemView;
            SourceHolder sourceHolder = SourceRegistry.find(FragmentUtils2.getAbilityHost(itemView, null), "source_default_key", CommentContextSource.class, null);
            if (sourceHolder != null) {
                CommentContextSource src = (CommentContextSource) sourceHolder.getSource();
                source = src;
            } else {
                source = null;
            }
        }
        return source;
    }
}
