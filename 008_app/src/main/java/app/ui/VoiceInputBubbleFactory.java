/*
 * Builds the GestureHost for the voice input controller. It passes in the controller's bar view,
 * preview API and live photo callbacks, plus two actions: one that scrolls to the end and one that
 * disables auto-follow.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.shortvideo.image.voiceinput.VoiceInputController;

import X._02pH;
import kotlin.jvm.functions.Function0;

public final class VoiceInputBubbleFactory extends _02pH implements Function0<GestureHost> {
    public final VoiceInputController controller;

    public VoiceInputBubbleFactory(VoiceInputController voiceInputController) {
        super(0);
        this.controller = voiceInputController;
    }

    @Override // kotlin.jvm.functions.Function0
    public final GestureHost invoke() {
        VoiceInputController voiceInputController = this.controller;
        // The scene context is preferred; when it is null the bar view's own context is used.
        Context sceneContext = voiceInputController.featureEnabledCache.getSceneContext();
        // Each call creates new ScrollToEndAction and AutoFollowDisableAction objects, both bound
        // to the same controller.
        return new GestureHost(sceneContext == null ? voiceInputController.barView.getContext() : sceneContext, this.controller.barView, this.controller.diContainer, this.controller.editPreviewApi, new ScrollToEndAction(this.controller), this.controller.aiLivePhotoApi.onBubbleShown, this.controller.aiLivePhotoApi.targetViewProvider, new AutoFollowDisableAction(this.controller));
    }
}
