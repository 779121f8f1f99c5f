/*
 * Reacts to new text from the prefab input. It writes the text into the view model's edit record
 * when one exists, then releases the editor state holder from the shared editor context when there
 * is one.
 */
package app.ui;

import com.bytedance.effectcreatormobile.creatortiktok.prefab.PrefabViewModel;
import com.bytedance.effectcreatormobile.editcore.feature.service.CKEffectEditorContext;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TextChangedHandler extends Lambda implements Function1<String, Unit> {
    public final PrefabViewModel model;

    public TextChangedHandler(PrefabViewModel prefabViewModel) {
        super(1);
        this.model = prefabViewModel;
    }

    @Override
    public final Unit invoke(String obj) {
        String str = (String) obj;
        HslEditRecord hslEditRecord = this.model.editRecord;
        if (hslEditRecord != null) {
            // A null text is stored as an empty string, so this handler never passes null to
            // updateText.
            UpdateFeatureTask.updateText(hslEditRecord, str == null ? "" : str);
        }
        EditorStateHolder editorStateHolder = CKEffectEditorContext.getEditorStateHolder();
        // The release happens on every text change, even when there is no edit record to update.
        if (editorStateHolder != null) {
            editorStateHolder.release();
        }
        return Unit.INSTANCE;
    }
}
