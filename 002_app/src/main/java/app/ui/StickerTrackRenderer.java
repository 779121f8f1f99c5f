/*
 * Renderer that picks a per-track-type renderer for each timeline slot. It finds the slot's track
 * in the session's NLE model, skips the main track, and dispatches to the default, video, effect,
 * filter or picture renderer. All sub-renderers are built once in the constructor from the same
 * timeline context, and setRenderParams hands one parameter object to four of them. The session is
 * fixed at construction, and a null session turns every draw into a no-op.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.RectF;

import com.bytedance.ies.nle.editor_jni.NLETrack;
import com.bytedance.ies.nle.editor_jni.NLETrackSlot;

public final class StickerTrackRenderer implements StickerRenderer {
    public final StickerDefaultRenderer defaultRenderer;
    public final EffectStickerRenderer effectRenderer;
    public final FilterStickerRenderer filterRenderer;
    public final PictureStickerRenderer pictureRenderer;
    public final EditorSession stickerEngine;
    public final VideoStickerRenderer videoRenderer;

    @Override
    public final void draw(StickerRenderContext stickerRenderContext, NLETrackSlot nLETrackSlot, RectF rectF, Canvas canvas, int i, long j) {
        NLETrackSlot nLETrackSlot2 = nLETrackSlot;
        EditorSession editorSession = this.stickerEngine;
        // Nothing is drawn without a session. A slot whose track is not found, or whose track is
        // the main track, is skipped as well.
        if (editorSession != null) {
            NLETrack trackBySlot = EditPageUtils.getNleModel(editorSession).getTrackBySlot(nLETrackSlot2);
            if (trackBySlot != null && !trackBySlot.getMainTrack()) {
                // Default tracks are tested first, and theirs is the only renderer given the
                // caller's time value j. Every other renderer receives 0 in place of j.
                if (TrackUtils.isDefaultTrack(trackBySlot)) {
                    this.defaultRenderer.draw(stickerRenderContext, nLETrackSlot2, rectF, canvas, i, j);
                    return;
                }
                // The checks run in order: video, effect, filter or adjust, picture. The first
                // match wins, adjust tracks share the filter renderer, and a track that matches
                // none draws nothing.
                if (TrackUtils.isVideoTrack(trackBySlot)) {
                    this.videoRenderer.draw(stickerRenderContext, nLETrackSlot, rectF, canvas, i, 0L);
                } else if (TrackUtils.isEffectTrack(trackBySlot)) {
                    this.effectRenderer.draw(stickerRenderContext, nLETrackSlot2, rectF, canvas, i, 0L);
                } else if (TrackUtils.isFilterTrack(trackBySlot) || TrackUtils.isAdjustTrack(trackBySlot)) {
                    this.filterRenderer.draw(stickerRenderContext, nLETrackSlot2, rectF, canvas, i, 0L);
                } else if (TrackUtils.isPictureTrack(trackBySlot)) {
                    this.pictureRenderer.draw(stickerRenderContext, nLETrackSlot, rectF, canvas, i, 0L);
                }
            }
        }
    }

    public StickerTrackRenderer(TimelineContext timelineContext, EditorSession editorSession) {
        this.stickerEngine = editorSession;
        this.defaultRenderer = new StickerDefaultRenderer(timelineContext);
        this.videoRenderer = new VideoStickerRenderer(timelineContext);
        this.effectRenderer = new EffectStickerRenderer(timelineContext, editorSession);
        // stickerEngine was assigned on the first line, so the effect and filter renderers get the
        // same session.
        this.filterRenderer = new FilterStickerRenderer(timelineContext, this.stickerEngine);
        this.pictureRenderer = new PictureStickerRenderer(timelineContext);
    }

    @Override
    public final void setRenderParams(StickerRenderParams stickerRenderParams) {
        this.videoRenderer.renderParams = stickerRenderParams;
        this.effectRenderer.renderParams = stickerRenderParams;
        this.filterRenderer.renderParams = stickerRenderParams;
        this.pictureRenderer.renderParams = stickerRenderParams;
    }
}
