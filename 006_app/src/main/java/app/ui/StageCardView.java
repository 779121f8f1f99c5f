/*
 * Contract for a stage carousel card. Implementations expose their root, texture and cover views
 * and accept binding, playback, mute, loading, progress, alpha and visibility changes, plus
 * release and recycle calls. The DEFAULT constant is implicitly static and final and refers to a
 * companion singleton that holds no state.
 */
package app.ui;

import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;

import java.util.List;

// Interface defining card view contract for stage card views
public interface StageCardView {
    StageCardViewCompanion DEFAULT = StageCardViewCompanion.INSTANCE;
    void showControls();

    void hideControls();

    void setAlpha(float alpha);

    void setVisible(boolean visible);

    TextureView getTextureView();

    void bindItem(StageCarouselDimensions widthInfo, int position);

    FrameLayout.LayoutParams getCoverParams();

    void setMuted(boolean muted);

    void setCardListener(CardPlaybackArgs cardPlaybackArgs);

    void resetState();

    void bindCard(CardPlaybackArgs cardPlaybackArgs);

    void setTags(List<String> list);

    View getCoverView();

    void setPlaybackEnabled(boolean enabled);

    void bindModel(StageCarouselDimensions widthInfo);

    void setLoading(boolean loading);

    void onRemixReady();

    void setProgress(float progress);

    void releaseBindings();

    StagePageType getPageType();

    View getView();

    void recycle();
}
