/*
 * Resolves the voice input text color from an attribute of the scene context. It falls back to a
 * fixed color when there is no scene context or the attribute resolves to null.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.shortvideo.image.voiceinput.VoiceInputController;

import X._02pH;
import kotlin.jvm.functions.Function0;

public final class VoiceInputTextColorProvider extends _02pH implements Function0<Integer> {
    public final VoiceInputController controller;

    public VoiceInputTextColorProvider(VoiceInputController voiceInputController) {
        super(0);
        this.controller = voiceInputController;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Integer invoke() {
        Integer color;
        Context sceneContext = this.controller.featureEnabledCache.getSceneContext();
        // Both missing cases lead to the same fallback, so callers always receive a color int and
        // never null.
        return Integer.valueOf((sceneContext == null || (color = AttrResolver.resolveColor(2131100654, sceneContext)) == null) ? -7566196 : color.intValue());
    }
}
