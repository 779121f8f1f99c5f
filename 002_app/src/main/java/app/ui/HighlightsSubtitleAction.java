/*
 * Zero-argument callback that looks up the view with id R.id.wn7 in the highlights cell's itemView
 * on every invoke. It returns null when no such view exists.
 */
package app.ui;

import com.ss.android.ugc.aweme.story.inbox.view.InboxSkylightHighlightsCell;

import kotlin.jvm.functions.Function0;

import online.lihon.tiktok.R;

public final class HighlightsSubtitleAction extends LambdaBase implements Function0 {
    public final InboxSkylightHighlightsCell cell;
    @Override
    public final Object invoke() {
        return this.cell.itemView.findViewById(R.id.wn7);
    }

    public HighlightsSubtitleAction(InboxSkylightHighlightsCell inboxSkylightHighlightsCell) {
        super(0);
        this.cell = inboxSkylightHighlightsCell;
    }
}
