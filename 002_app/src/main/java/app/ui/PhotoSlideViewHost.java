/*
 * View operations the photo slide needs from its surrounding cell. It reads area, anchor, cover
 * and photo views, and pushes index, scroll, outline, highlight, scale, author-info and
 * cover-visibility changes.
 */
package app.ui;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;

import kotlin.Pair;

public interface PhotoSlideViewHost {
    void hideSlideIndicator();
    View getRightAreaView();
    View getInfoAreaView();
    ContainerLayout getLayoutConfig();
    ImageView getCellImageView();
    View getAnchorView();
    void refreshDescription();
    void setInfoAreaPosition(int pos);
    View getPhotoView(int index);
    void onPhotoIndexChanged(int index);
    void onPhotoScrolled(int index, int offset);
    void setPhotoOutline(int index, ViewOutlineProvider provider);
    void setPhotoHighlight(int index, boolean highlight, boolean animate);
    /**
     * The implementation sends the first pair to the author info layout, the second to the
     * translate button, and the flag to the upvote text style.
     */
    void updateAuthorInfo(Pair<Integer, Integer> nicknamePair, Pair<Integer, ? extends Drawable> card, boolean hasAuth);
    void setPhotoScaleType(int index, int scaleMode, ImageView.ScaleType type);
    void onCoverVisibilityChanged(String key, boolean show,
                                  Drawable drawable,
                                  Rect pivot);
}
