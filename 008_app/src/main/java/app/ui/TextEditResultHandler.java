/*
 * Handles the editor's result for request code 1002. It sets the render edit mode back, and for an
 * OK result with non-empty text and sticker data it launches a coroutine that applies the model to
 * the fragment's sticker. The UI is refreshed whatever the result was.
 */
package app.ui;

import android.content.Intent;

import androidx.lifecycle.LifecycleOwnerKt;

import com.bytedance.effectcreatormobile.ckeapi.api.text.TextModel;
import com.bytedance.effectcreatormobile.creatortiktok.fragment.TTCreatorTextHomeFragment;

import kotlin.Unit;

public final class TextEditResultHandler extends LambdaBase implements TriFunction<Integer, Integer, Intent, Unit> {
	public final TTCreatorTextHomeFragment fragment;

	public TextEditResultHandler(TTCreatorTextHomeFragment fragment) {
		super(3);
		this.fragment = fragment;
	}

	@Override
	public final Object invoke(Object code, Object result, Object intentData) {
		int requestCode = ((Number) code).intValue();
		int resultCode = ((Number) result).intValue();
		Intent data = (Intent) intentData;
		if (requestCode == 1002) {
			RenderEngineHolder.get().setEditMode(EditMode2.ONLY_RENDER_MODEL_SWITCH);
			TTCreatorTextHomeFragment homeFragment = fragment;
			// -1 is Activity.RESULT_OK. A cancelled result, or one without data, goes straight to
			// refreshUi.
			if (resultCode == -1 && data != null) {
				TextModel model = (TextModel) data.getParcelableExtra("key_text_model");
				if (model != null) {
					String str = homeFragment.stickerId;
					if (model.text.length() > 0) {
						String textSticker = model.textSticker;
						// Both the model's textSticker and the fragment's stickerId must be
						// non-empty, or nothing is launched.
						if (textSticker != null && textSticker.length() != 0 && str != null && str.length() != 0) {
							CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(homeFragment), null, null,
									new TextEditResultContinuation(homeFragment, str, model, null), 3);
						}
					}
				}
			}
			homeFragment.refreshUi();
		}
		return Unit.INSTANCE;
	}
}
