/*
 * Editor change listener that re-derives the cutout mode flags from the selected track slot after
 * each change and pushes them to the CutoutEditor.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLEEditorListener;
import com.bytedance.ies.nle.editor_jni.NLETrackSlot;

public final class CutoutTrackListener extends NLEEditorListener {
    public final CutoutEditor editor;

    public CutoutTrackListener(CutoutEditor editor) {
        this.editor = editor;
    }

    @Override
    public final void onChanged() {
        CutoutPanelContext context = editor.getPanelContext();
        // If there is no panel context or no selected slot, nothing is updated and the earlier
        // flags remain.
        if (context != null) {
            NLETrackSlot trackSlot = context.getSelectedSlot();
            if (trackSlot != null) {
                boolean hasAutoCutout = SlotUtils.hasAutoCutout(trackSlot);
                boolean isManualCutout = SlotUtils.hasManualCutout(trackSlot);
                boolean isChromaEnabled = SlotUtils.hasChromaKey(trackSlot);
                boolean isStrokeEnabled = SlotUtils.hasStroke(trackSlot);

                editor.setModeApplied(CutoutMode.MANUAL_CUTOUT, isManualCutout);
                // Manual cutout takes precedence: a slot with both auto and manual cutout shows
                // only MANUAL_CUTOUT as applied, though anyModeApplied is still true.
                editor.setModeApplied(CutoutMode.AUTO_CUTOUT, hasAutoCutout && !isManualCutout);
                editor.setModeApplied(CutoutMode.CHROMA_KEY, isChromaEnabled);
                // STROKE is disabled while chroma key is applied, but its applied flag still
                // reflects the slot.
                editor.setModeEnabled(CutoutMode.STROKE, !isChromaEnabled);
                editor.setModeApplied(CutoutMode.STROKE, isStrokeEnabled);

                boolean hasCutout = hasAutoCutout || isManualCutout || isChromaEnabled || isStrokeEnabled;
                editor.setAnyModeApplied(hasCutout);
            }
        }
    }
}
