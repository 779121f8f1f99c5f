/*
 * Reset reducer for StickerPageState: returns a copy whose first copy argument is
 * StickerDefaultModel.INSTANCE, with styleId, category, resourceId and aiMeModel all kept;
 * StickerExitClickAction applies it on exit.
 */
package app.ui;

import com.ss.android.ugc.aweme.aime.aimestickerpanel.StickerPageState;

import kotlin.jvm.functions.Function1;

/**
 * 贴纸重置状态更新器
 */
public final class StickerResetStateUpdater extends Lambda implements Function1<StickerPageState, StickerPageState> {

    public StickerResetStateUpdater() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        StickerPageState data = (StickerPageState) obj;

        return data.copy(StickerDefaultModel.INSTANCE, data.styleId, data.category, data.resourceId, data.aiMeModel);
    }
}
