/*
 * Loads the HSL adjustment values of the host's selected track slot into the adapter. With no host
 * or no selected slot, the adapter gets an empty map. If a slot exists but the segment provider or
 * its color map is missing, the adapter is left unchanged.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLEHSLColorType;
import com.bytedance.ies.nle.editor_jni.NLETrackSlot;
import com.ss.android.ugc.effectmanager.effect.model.Effect;

import java.util.Map;

public final class HslColorLoader {
    public Effect selectEffect;
    public final EditorHost3 panel;
    public final AdapterHolder2 adapterHolder;

    public HslColorLoader(EditorHost3 editorHost3, AdapterHolder2 adapterHolder2) {
        this.panel = editorHost3;
        this.adapterHolder = adapterHolder2;
    }

    public final void applyHslColors() {
        EditorHost3 editorHost3 = this.panel;
        if (editorHost3 != null) {
            NLETrackSlot slot = editorHost3.getSelectedSlot();
            if (slot != null) {
                EditorHost3 host = this.panel;
                if (host != null) {
                    SegmentProvider segmentProvider = host.getSegmentProvider();
                    if (segmentProvider != null) {
                        Map<NLEHSLColorType, SlotValue> colors = segmentProvider.getHslColors(slot);
                        if (colors != null) {
                            this.adapterHolder.setColors(colors);
                        }
                    }
                }
                // Returning here means the empty-map fallback below runs only when the host or the
                // slot is missing.
                return;
            }
        }
        this.adapterHolder.setColors(MapUtils2.emptyMap());
    }
}
