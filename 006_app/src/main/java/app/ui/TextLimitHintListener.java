/*
 * Handles input box events for the mention input scene; only the text-limit event does anything,
 * and show, hide, clear and pause are no-ops. When the limit is hit, it shows a toast on the
 * scene's view with the configured limit text and reports the event through the scene's callbacks.
 */
package app.ui;

import android.view.View;

import com.bytedance.scene.Scene;

public final class TextLimitHintListener implements InputBoxEventListener {
    public final MentionInputScene inputScene;

    public TextLimitHintListener(MentionInputScene mentionInputScene) {
        this.inputScene = mentionInputScene;
    }

    @Override
    public final void onInputShow() {
    }

    @Override
    public final void onInputHide() {
    }

    @Override
    public final void onInputClear() {
    }

    @Override
    public final void onPause() {
    }

    @Override
    public final void showTextLimitHint() {
        View view;
        MentionInputScene mentionInputScene = this.inputScene;
        Scene scene = mentionInputScene.scene;
        // No toast appears when the scene or its view is null, but the reporting below still runs.
        if (scene != null && (view = scene.mView) != null) {
            ToastBuilder toastBuilder = new ToastBuilder(view);
            UiTextConfig uiTextConfig = mentionInputScene.mentionEditConfig.getUiTextConfig$tools_ai_uikit_df_release();
            String text;
            // fall back to an empty message when no text is configured
            if (uiTextConfig == null || (text = uiTextConfig.limitReachedText) == null) {
                text = "";
            }
            toastBuilder.setText(text);
            toastBuilder.show();
        }
        // Reporting is skipped when the scene has no callbacks, and it does not depend on whether
        // the toast was shown.
        CreationInputCallbacks mobApi5 = this.inputScene.getMobApi5();
        if (mobApi5 != null) {
            mobApi5.reportInputEvent("input_text_length_limit_reached");
        }
    }
}
