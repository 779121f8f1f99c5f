/*
 * Pre-draw hook that waits until the card's recycler view has at least one child. It then calls
 * ensureVideoBound and removes itself from the observer.
 */
package app.ui;

import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.card.video.detailpage.VideoFeedCard;

public final class VideoPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final VideoFeedCard card;
    public final ViewTreeObserver observer;

    public VideoPreDrawListener(VideoFeedCard card, ViewTreeObserver observer) {
        this.card = card;
        this.observer = observer;
    }

    @Override
    public final boolean onPreDraw() {
        RecyclerView rv = card.recyclerView;
        if (rv != null && rv.getChildCount() > 0 && observer.isAlive()) {
            card.ensureVideoBound();
            ViewUtils.removeOnPreDrawListener(observer, this);
        }
        // Returning true lets every frame draw. Until children exist the listener stays registered
        // and checks again on the next pre-draw.
        return true;
    }
}
