/*
 * Picks a slot's icon. A non-empty audio_stick_points extra gives an icon built with no url and
 * the constant 3; anything else gives an empty icon.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLETrackSlot;

public final class AudioStickPointsIconResolver implements IconResolver {
    @Override // app.ui.IconResolver
    public ItemIcon resolve(NLETrackSlot nleTrackSlot) {
        String extraString = SlotUtils.getExtraString(nleTrackSlot, "audio_stick_points", "");
        if (extraString != null && extraString.length() > 0) {
            return DrawableFactory.createIcon(null, null, 3);
        }
        return DrawableFactory.createEmptyIcon();
    }
}
