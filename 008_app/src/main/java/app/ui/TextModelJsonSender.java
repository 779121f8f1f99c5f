/*
 * Applies a text sticker to the editor. Given a string, it serializes the stored TextModel to JSON
 * and sends a StickerApplyAction, built from the stored time value, that string and the JSON, to
 * CKEffectEditorContext.INSTANCE.
 */
package app.ui;

import com.bytedance.effectcreatormobile.ckeapi.api.text.TextModel;
import com.bytedance.effectcreatormobile.editcore.feature.service.CKEffectEditorContext;
import com.bytedance.mt.protector.impl.GsonProtectorUtils;
import com.google.gson.Gson;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TextModelJsonSender extends LambdaBase implements Function1<String, Unit> {
    public final TextModel textModel;

    public final long timeMillis;

    public TextModelJsonSender(TextModel textModel, long timeMillis) {
        super(1);
        this.textModel = textModel;
        this.timeMillis = timeMillis;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object str) {
        String str2 = (String) str;
        // Each call gets a new AssetRef of category Text; the references are not reused across
        // calls.
        AssetRef assetRef = new AssetRef(AssetCategory.Text);
        // Serialization happens at call time with a new Gson instance, so any change made to
        // textModel before invoke is included in the JSON. The first applyAction argument is
        // always null.
        CKEffectEditorContext.INSTANCE.applyAction(null, new StickerApplyAction(this.timeMillis, str2, GsonProtectorUtils.toJson(new Gson(), this.textModel), assetRef));
        return Unit.INSTANCE;
    }
}
