/*
 * Places the sticker panel and the generating view for one progress step. It reads the media
 * runtime's initial size and derives start and end vertical offsets from the preview bounds and
 * the preview panel's offset. It eases between those offsets by progress and pushes the result to
 * both views. It does nothing when no initial size is available.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.INLEMediaRuntime;
import com.bytedance.ies.nle.editor_jni.INLEMediaSession;
import com.bytedance.ies.nle.editor_jni.PairIntInt;

import kotlin.Pair;
import kotlin.Unit;

public final class StickerDisplayPosUpdater extends LambdaBase implements FiveArgFunction {
    public final FullScreenPresenter editor;

    public StickerDisplayPosUpdater(FullScreenPresenter fullscreenPresenter) {
        // The arity of 5 matches the five arguments invoke takes.
        super(5);
        this.editor = fullscreenPresenter;
    }

    @Override
    public final Object invoke(Object boundsArg, Object heightRatioArg, Object unusedArg, Object progressArg, Object flagArg) {
        int[] bounds = (int[]) boundsArg;
        float floatValue = ((Number) heightRatioArg).floatValue();
        float floatValue3 = ((Number) progressArg).floatValue();
        boolean booleanValue = (Boolean) flagArg;
        EditorHost3 editorHost3 = this.editor.getEditorHost();
        INLEMediaSession session;
        INLEMediaRuntime mediaRuntimeApi;
        PairIntInt initSize;
        // Any missing link from the editor host down to the initial size falls back to (0, 0), and
        // the check below turns that into a no-op.
        if (editorHost3 == null || (session = editorHost3.getMediaSession()) == null
                || (mediaRuntimeApi = session.getMediaRuntimeApi()) == null
                || (initSize = mediaRuntimeApi.getInitSize()) == null) {
            initSize = new PairIntInt(0, 0);
        }
        if (initSize.getFirst() != 0 && initSize.getSecond() != 0) {
            // Distance to the vertically centred position: half the initial height, minus half of
            // bounds[3], minus bounds[1], with integer halving. For example, height 1920,
            // bounds[1] 100 and bounds[3] 600 give 960 - 300 - 100 = 560.
            float f5 = (float) ((initSize.getSecond() / 2) - (bounds[3] / 2)) - bounds[1];
            PreviewPanelApi2 previewPanelApi2;
            // The flag picks the direction. True eases from -f5 - offset to -offset, and false
            // eases from -offset to -f5 - offset. The offset is the preview panel's, or 0 when
            // there is no panel, and it is read again for each term.
            Pair<Float, Float> pair = booleanValue
                    ? new Pair<>(Float.valueOf(-f5 - ((previewPanelApi2 = this.editor.getPreviewPanelApi4()) != null ? previewPanelApi2.getOffset() : 0)),
                    Float.valueOf(-(float) ((previewPanelApi2 = this.editor.getPreviewPanelApi4()) != null ? previewPanelApi2.getOffset() : 0)))
                    : new Pair<>(Float.valueOf(-(float) ((previewPanelApi2 = this.editor.getPreviewPanelApi4()) != null ? previewPanelApi2.getOffset() : 0)),
                    Float.valueOf(-f5 - ((previewPanelApi2 = this.editor.getPreviewPanelApi4()) != null ? previewPanelApi2.getOffset() : 0)));
            // The size passed on is DimenUtils.toPx of the initial height times the height ratio.
            int px = DimenUtils.toPx(((float) initSize.getSecond()) * floatValue);
            float interpolated = EaseCurve.interpolate(floatValue3, pair);
            float second2 = ((float) initSize.getSecond()) / 2.0f;
            StickerPanelView3 stickerPanelView3 = this.editor.getStickerPanel();
            if (stickerPanelView3 != null) {
                stickerPanelView3.setStickerTransform(px, interpolated, second2);
            }
            // The generating view eases between 0 and -offset in the same direction as the
            // sticker. It gets the same size plus 1 dp converted to pixels, and the same
            // half-height.
            Pair<Float, Float> pair1 = booleanValue
                    ? new Pair<>(Float.valueOf(0.0f),
                    Float.valueOf(-((previewPanelApi2 = this.editor.getPreviewPanelApi4()) != null ? previewPanelApi2.getOffset() : 0.0f)))
                    : new Pair<>(Float.valueOf(-((previewPanelApi2 = this.editor.getPreviewPanelApi4()) != null ? previewPanelApi2.getOffset() : 0.0f)),
                    Float.valueOf(0.0f));
            GeneratingApi generatingApi = this.editor.getGeneratingApi2();
            if (generatingApi != null) {
                generatingApi.updatePosition(px + DimenUtils.toPx(DpConverter.toDp((Number) 1)), EaseCurve.interpolate(floatValue3, pair1), second2);
            }
        }
        return Unit.INSTANCE;
    }
}
