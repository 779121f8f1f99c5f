/*
 * Handles the text editor's result, and only for request code 1002. For that code it first sets
 * the camera edit mode back to ALL. On result -1 (RESULT_OK) it reads the TextModel extra, and
 * when both its text and its textSticker are non-empty it launches AmeEditCompleteContinuation in
 * the lifecycle scope of the tab holder. A missing model or empty text calls onCancel instead.
 * Result 0 (RESULT_CANCELED) also calls onCancel, and any other result or request code does
 * nothing beyond logging.
 */
package app.ui;

import android.content.Intent;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleKt;

import com.bytedance.effectcreatormobile.ckeapi.api.text.TextModel;

import kotlin.Unit;

public final class TextEditorActivityResultHandler extends LambdaBase implements Function3<Integer, Integer, Intent, Unit> {
    public final AMENewFlowTextTab tab;

    @Override
    public final Object invoke(Object requestCode, Object resultCode, Object data) {
        int req = ((Number) requestCode).intValue();
        int res = ((Number) resultCode).intValue();
        Intent intent = (Intent) data;
        Logger41.info("AMENewFlowTextTab", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("AMENewFlowTextTab requestCode:").append(req).append(" resultCode:").append(res)));

        AMENewFlowTextTab tab = this.tab;
        tab.getClass();
        // The edit mode is restored for every result of this request, before the result code is
        // checked.
        if (req == 1002) {
            CameraParamManager.get().setEditMode(EditMode2.ALL);
            if (res == -1) {
                TextModel textModel;
                if (intent != null && (textModel = (TextModel) intent.getParcelableExtra("key_text_model")) != null) {
                    String str;
                    // Both fields must be non-empty. For example, text "Hi" with a null
                    // textSticker counts as a cancel, and so does empty text with any sticker.
                    if (textModel.text.length() > 0 && (str = textModel.textSticker) != null && str.length() != 0) {
                        TabFragmentHolder holder = tab.holder;
                        // If the holder, its lifecycle or the scope is missing, the result is
                        // dropped silently and onCancel is not called.
                        if (holder != null) {
                            Lifecycle lifecycle = holder.lifecycle;
                            if (lifecycle != null) {
                                LifecycleCoroutineScope scope = LifecycleKt.androidx_lifecycle_LifecycleKt_com_ss_android_ugc_aweme_main_lancet_SAFTikTokLancet_getCoroutineScope(lifecycle);
                                if (scope != null) {
                                    CoroutineLauncher.launch(scope, null, null, new AmeEditCompleteContinuation(tab, textModel, null), 3);
                                }
                            }
                        }
                    } else {
                        tab.onCancel();
                    }
                } else {
                    tab.onCancel();
                }
            } else if (res == 0) {
                tab.onCancel();
            }
        }
        return Unit.INSTANCE;
    }

    public TextEditorActivityResultHandler(AMENewFlowTextTab tab) {
        super(3);
        this.tab = tab;
    }
}
