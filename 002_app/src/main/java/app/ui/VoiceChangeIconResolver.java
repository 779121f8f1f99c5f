/*
 * A non-empty extra_voice_chang_effect_id extra gives an icon from the slot's effect icon url
 * extra with the constant 2. Otherwise it gives an empty icon.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLETrackSlot;

public final class VoiceChangeIconResolver implements IconResolver {
    @Override // app.ui.IconResolver
    public ItemIcon resolve(NLETrackSlot nleTrackSlot) {
        if (nleTrackSlot.getExtra("extra_voice_chang_effect_id").length() > 0) {
            return DrawableFactory.createIcon(nleTrackSlot.getExtra("extra_voice_chang_effect_icon_url"), null, 2);
        }
        return DrawableFactory.createEmptyIcon();
    }
}
