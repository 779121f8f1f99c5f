/*
 * Handles the two rating buttons of a footnote rating card and the continue action of a meditation
 * screen, chosen by kind. For kinds 0 and 1, first is the clicked ActionButton2 and second the
 * FootNoteRatingCardAssem. A click is ignored while that button or the card's matching button is
 * loading. Otherwise the button goes into loading, a lock is released, the rating is selected by
 * its RatingOption ordinal and a tracker event is sent. For kind 2, first is the
 * STMMeditationAssem and second the CountdownButton whose context opens the next page.
 */
package app.ui.click;

import app.ui.GestureViewTags;
import app.ui.ThemeHolder2;
import app.ui.ViewStyle2;
import app.ui.DebouncedClickListener;
import app.ui.ActionButton2;
import app.ui.AudioPlayback;
import app.ui.SyncLock;
import app.ui.CountdownButton;
import app.ui.RatingOption;

import android.view.View;

import com.ss.android.ugc.aweme.compliance.protection.timelock.ui.assem.STMMeditationAssem;
import com.ss.android.ugc.aweme.footnote.detail.ui.FootNoteRatingCardAssem;

public class RatingOrMeditationClickListener extends DebouncedClickListener {
    public final int kind;
    public Object first;
    public Object second;

    public RatingOrMeditationClickListener(Object obj, Object obj2, int i) {
        super(300L);
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    // "not helpful" button click
    public static final void onNotHelpfulClick(RatingOrMeditationClickListener listener, View view) {
        if (view != null) {
            ActionButton2 actionButton = (ActionButton2) listener.first;
            // Both the clicked button and the card's notHelpfulButton are checked, so a pending
            // load on either one blocks the click.
            if (!actionButton.isLoading) {
                ActionButton2 actionButton2 = ((FootNoteRatingCardAssem) listener.second).notHelpfulButton;
                if (actionButton2 == null || !actionButton2.isLoading) {
                    // Loading is set first, so a repeated click stops at the isLoading check
                    // above.
                    actionButton.setLoading(true);
                    ((SyncLock) ((FootNoteRatingCardAssem) listener.second).actionBarView.getValue()).release();
                    ((FootNoteRatingCardAssem) listener.second).selectRating(RatingOption.NOT_HELPFUL.ordinal());
                    ((FootNoteRatingCardAssem) listener.second).getTracker().trackClick("not_helpful_rating");
                }
            }
        }
    }

    // "helpful" button click
    public static final void onHelpfulClick(RatingOrMeditationClickListener listener, View view) {
        if (view != null) {
            ActionButton2 actionButton = (ActionButton2) listener.first;
            // The same two-button guard as the not-helpful path, this time against the card's
            // helpfulButton.
            if (!actionButton.isLoading) {
                ActionButton2 actionButton2 = ((FootNoteRatingCardAssem) listener.second).helpfulButton;
                if (actionButton2 == null || !actionButton2.isLoading) {
                    // The order matches the not-helpful path: loading state, release of the
                    // helpfulLock value, rating, then tracking.
                    actionButton.setLoading(true);
                    ((SyncLock) ((FootNoteRatingCardAssem) listener.second).helpfulLock.getValue()).release();
                    ((FootNoteRatingCardAssem) listener.second).selectRating(RatingOption.HELPFUL.ordinal());
                    ((FootNoteRatingCardAssem) listener.second).getTracker().trackClick("helpful_rating");
                }
            }
        }
    }

    // meditation screen: pause playback, stop audio and open the next page
    public static final void onMeditationClick(RatingOrMeditationClickListener listener, View view) {
        if (view != null) {
            // The gesture tag uses the primary style, where the wellbeing tools click in
            // WeakEntityClickListener uses the secondary one.
            GestureViewTags.setGestureTag(view, (ViewStyle2) ThemeHolder2.primaryStyle.getValue());
            ((STMMeditationAssem) listener.first).getPlayer().pause();
            // getClass() throws if the AudioPlayback instance is null, before stop() runs.
            AudioPlayback.instance.getClass();
            AudioPlayback.stop();
            ((STMMeditationAssem) listener.first).getNavigator().openPage(((CountdownButton) listener.second).getContext());
        }
    }

    // Routes the click to the handler selected by kind
    @Override
    public final void onDebouncedClick(View view) {
        switch (kind) {
            case 0:
                onNotHelpfulClick(this, view);
                return;
            case 1:
                onHelpfulClick(this, view);
                return;
            case 2:
                onMeditationClick(this, view);
                return;
            default:
                super.onDebouncedClick(view);
                return;
        }
    }
}
