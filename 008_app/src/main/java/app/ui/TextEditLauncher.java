/*
 * Switches from the text home fragment to the text editor. While the fragment is visible and
 * resumed, it removes the fragment and turns the render edit mode off. It then hands the current
 * editor record to applyRecord, resets the editor context, and opens the editor with an empty text
 * model tied to that record. TextEditResultHandler receives the result.
 */
package app.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.bytedance.effectcreatormobile.ckeapi.api.text.TextAlign;
import com.bytedance.effectcreatormobile.ckeapi.api.text.TextModel;
import com.bytedance.effectcreatormobile.ckeapi.api.text.TextStyle;
import com.bytedance.effectcreatormobile.creatortiktok.fragment.TTCreatorTextHomeFragment;
import com.bytedance.effectcreatormobile.editcore.feature.service.CKEffectEditorContext;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TextEditLauncher extends LambdaBase implements Function0<Unit> {
	public final TTCreatorTextHomeFragment fragment;

	public TextEditLauncher(TTCreatorTextHomeFragment fragment) {
		super(0);
		this.fragment = fragment;
	}

	@Override
	public final Object invoke() {
		TTCreatorTextHomeFragment homeFragment = fragment;
		// This guard keeps a hidden or paused fragment from committing a transaction or opening
		// the editor.
		if (((Fragment) homeFragment).isVisible() && ((Fragment) homeFragment).isResumed()) {
			FragmentTransaction beginTransaction = ((Fragment) homeFragment).getParentFragmentManager().beginTransaction();
			beginTransaction.remove(homeFragment);
			beginTransaction.commit();
			RenderEngineHolder.get().setEditMode(EditMode2.NONE);
			CKEffectEditorContext context = CKEffectEditorContext.INSTANCE;
			// The record is read before the reset, so its object id can still go into the new
			// TextModel after the context is cleared.
			HslEditRecord currentRecord = CKEffectEditorContext.getCurrentRecord();
			if (currentRecord != null) {
				FeatureUtils.applyRecord(currentRecord, false);
			}
			CKEffectEditorContext.reset(context, null, false, null, 62);
			TextEditorService service = (TextEditorService) ServiceLocator33.get().getService(TextEditorService.class);
			// If no editor service is registered, the fragment is still removed and the context
			// still reset, but no editor opens.
			if (service != null) {
				service.openEditor(homeFragment,
						new TextModel("", "", "", TextStyle.TextColor, TextAlign.Center, null,
						currentRecord != null ? Long.valueOf(currentRecord.recordHandle.objectId()) : null), new TextEditResultHandler(homeFragment));
			}
		}
		return Unit.INSTANCE;
	}
}
