/*
 * A StickerPageState reducer that puts StickerDefaultModel.INSTANCE in the first copy argument and
 * replaces aiMeModel with the captured model, while styleId, category and resourceId are carried
 * over unchanged.
 */
package app.ui;

import com.ss.android.ugc.aweme.aime.aimestickerpanel.StickerPageState;
import com.ss.android.ugc.aweme.aime.network.AIMEModel;

import kotlin.jvm.functions.Function1;

/**
 * 贴纸默认模型更新器
 */
public final class StickerDefaultModelUpdater extends Lambda implements Function1<StickerPageState, StickerPageState> {

    // $FF: synthetic field
    public final AIMEModel $model;

    public StickerDefaultModelUpdater(AIMEModel model) {
        super(1);
        this.$model = model;
    }

    @Override
    public final Object invoke(Object obj) {
        StickerPageState data = (StickerPageState) obj;
        
        return data.copy(StickerDefaultModel.INSTANCE, data.styleId, data.category, data.resourceId, this.$model);
    }
}
