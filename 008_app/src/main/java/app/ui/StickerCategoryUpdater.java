/*
 * A StickerPageState reducer: it returns a copy whose styleId, category and resourceId come from
 * the captured values, whose first copy argument is StickerCategoryState.INSTANCE, and whose
 * aiMeModel is kept.
 */
package app.ui;

import com.ss.android.ugc.aweme.aime.aimestickerpanel.StickerPageState;

import kotlin.jvm.functions.Function1;

/**
 * 贴纸分类更新器
 */
public final class StickerCategoryUpdater extends Lambda implements Function1<StickerPageState, StickerPageState> {

    // $FF: synthetic field
    public final String $category;

    // $FF: synthetic field
    public final String $styleId;

    // $FF: synthetic field
    public final String $resourceId;

    /**
     * Takes styleId before category; both are String, so swapping them at a call site still
     * compiles.
     */
    public StickerCategoryUpdater(String styleId, String category, String resourceId) {
        super(1);
        this.$styleId = styleId;
        this.$category = category;
        this.$resourceId = resourceId;
    }

    @Override
    public final Object invoke(Object obj) {
        StickerPageState data = (StickerPageState) obj;
        return data.copy(StickerCategoryState.INSTANCE, this.$styleId, this.$category, this.$resourceId, data.aiMeModel);
    }
}
