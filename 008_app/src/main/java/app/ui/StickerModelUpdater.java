/*
 * A StickerPageState reducer that swaps in the captured AIMEModel as aiMeModel and sets the first
 * copy argument to a new StickerEmptyModel built from an empty string, keeping styleId, category
 * and resourceId.
 */
package app.ui;

import com.ss.android.ugc.aweme.aime.aimestickerpanel.StickerPageState;
import com.ss.android.ugc.aweme.aime.network.AIMEModel;

import kotlin.jvm.functions.Function1;

/**
 * 贴纸模型更新器
 */
public final class StickerModelUpdater extends Lambda implements Function1<StickerPageState, StickerPageState> {

    // $FF: synthetic field
    public final AIMEModel $model;

    public StickerModelUpdater(AIMEModel model) {
        super(1);
        this.$model = model;
    }

    @Override
    public final Object invoke(Object obj) {
        StickerPageState data = (StickerPageState) obj;
        
        return data.copy(new StickerEmptyModel(""), data.styleId, data.category, data.resourceId, this.$model);
    }
}
