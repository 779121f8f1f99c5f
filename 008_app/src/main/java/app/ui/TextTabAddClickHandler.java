/*
 * Click handler for adding a text item. It tracks a "Text" event, then, when the tab has a holder
 * with a fragment, sets the camera edit mode to NONE, calls setEnabled(false) on the selected
 * effect and resets the selection. It then opens the text editor service with an empty, centered
 * TextModel. The model carries the selected effect's object id, or null when nothing is selected.
 * TextEditorActivityResultHandler receives the editor's result, and that is where the edit mode is
 * set back to ALL.
 */
package app.ui;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.bytedance.effectcreatormobile.ckeapi.api.text.TextAlign;
import com.bytedance.effectcreatormobile.ckeapi.api.text.TextModel;
import com.bytedance.effectcreatormobile.ckeapi.api.text.TextStyle;
import com.bytedance.effectcreatormobile.editcore.feature.service.CKEffectEditorContext;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TextTabAddClickHandler extends LambdaBase implements Function1<View, Unit> {
    public final AMENewFlowTextTab tab;

    @Override
    public final Object invoke(Object element) {
        BaseCardHolder itemHolder = this.tab;
        itemHolder.getClass();
        // The event is tracked even when there is no holder or fragment and nothing else happens.
        AnalyticsTracker8.track("Text", EffectParamHelper.toParams(itemHolder.model));
        AMENewFlowTextTab tab = this.tab;
        TabFragmentHolder holder = tab.holder;
        if (holder != null) {
            Fragment fragment = holder.fragment;
            if (fragment != null) {
                CameraParamManager.get().setEditMode(EditMode2.NONE);
                CKEffectEditorContext context = CKEffectEditorContext.INSTANCE;
                context.getClass();
                // The selected effect is captured before resetSelection runs, so the object id put
                // into the model reflects the selection at the time of the click.
                AdjustEffectHandle selectedEffect = CKEffectEditorContext.getSelectedEffect();
                if (selectedEffect != null) {
                    FeatureUtils.setEnabled(selectedEffect, false);
                }
                Long objectId = null;
                // 62 is the mask of arguments left at their defaults
                CKEffectEditorContext.resetSelection$default(context, null, false, null, 62);

                // Without a registered service nothing opens, even though the mode has already
                // been set to NONE and the selection reset.
                TextEditorService service = (TextEditorService) ServiceLocator33.getInstance().getService(TextEditorService.class);
                if (service != null) {
                    service.open(fragment, new TextModel("", "", "", TextStyle.TextColor, TextAlign.Center, null, selectedEffect != null ? Long.valueOf(selectedEffect.effect.objectId()) : objectId), new TextEditorActivityResultHandler(tab));
                }
            }
        }
        return Unit.INSTANCE;
    }

    public TextTabAddClickHandler(AMENewFlowTextTab tab) {
        super(1);
        this.tab = tab;
    }
}
