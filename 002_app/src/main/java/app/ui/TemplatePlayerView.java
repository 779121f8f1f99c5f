/*
 * Contract for a template player view component. It exposes a dismiss event, frame state and a
 * size pair, draws a frame for an asset, and takes commands for loading, visibility, playing,
 * overlays and back handling.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.Rect;

import com.bytedance.als.LiveEvent;

import kotlin.Pair;
import kotlin.Unit;

public interface TemplatePlayerView extends ApiComponent {
    LiveEvent<Unit> getDismissEvent();

    void drawFrame(Rect rect, MixAsset item, int e, float progress, Bitmap surface);

    ValueHolder3<ValueTriple<Boolean,MixAsset,Float>> getFrameState();

    Pair<Integer,Integer> getSizePair();

    void setLoading(boolean visible);

    void showAsset(MixAsset asset);

    void setVisible(boolean visible);

    void bindOverlay(TemplateOverlay overlay);

    boolean onKeyBack();

    void setPlaying(boolean playing);
}
