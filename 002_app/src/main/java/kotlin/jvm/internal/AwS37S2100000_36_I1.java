/*
 * Rewrites an article sticker model by copying it with s0 and s1 in two text fields and a new
 * style of the captured sticker type. All other fields are carried over unchanged. Tag 0 always
 * marks the style as unchanged. Tag 1 marks it changed only when the type differs from the model's
 * current style.
 */
package kotlin.jvm.internal;

import app.ui.LambdaBase;
import app.ui.StickerType4;

import com.ss.android.ugc.aweme.tools.sticker.core.article.ArticleStickerModel;

import kotlin.jvm.functions.Function1;

public class AwS37S2100000_36_I1 extends LambdaBase implements Function1 {
    public final int $t;
    public String s0;
    public String s1;
    /**
     * Both bodies cast this to StickerType4, so it must hold that type or null.
     */
    public Object l2;

    public AwS37S2100000_36_I1(String str, String str2, StickerType4 stickerType4, int i) {
        super(1);
        this.$t = i;
        this.s0 = str;
        this.s1 = str2;
        this.l2 = stickerType4;
    }

    public static final Object invoke$0(AwS37S2100000_36_I1 self, Object obj) {
        ArticleStickerModel articleStickerModel = (ArticleStickerModel) obj;
        String str = self.s0;
        String str2 = self.s1;
        // The flag is always FALSE here, whatever style the model had before.
        ArticleStickerModel.StyleModel styleModel = new ArticleStickerModel.StyleModel((StickerType4) self.l2, Boolean.FALSE);
        return articleStickerModel.copy(articleStickerModel.baseStickerModel, str, str2, articleStickerModel.brandIconId, articleStickerModel.brandIconUrl, articleStickerModel.brandThemeColor,
                styleModel, articleStickerModel.previewContainerHeightPx, articleStickerModel.realMediaWidth, articleStickerModel.realMediaHeight);
    }

    public static final Object invoke$1(AwS37S2100000_36_I1 self, Object obj) {
        ArticleStickerModel articleStickerModel = (ArticleStickerModel) obj;
        ArticleStickerModel.StyleModel styleState = articleStickerModel.getStyleState();
        // A model without style state gives a null previous type, so any non-null new type counts
        // as changed and a null one does not.
        StickerType4 previousType = styleState != null ? styleState.type : null;
        String str = self.s0;
        String str2 = self.s1;
        StickerType4 newType = (StickerType4) self.l2;
        // the style counts as changed when the new type differs from the current one
        ArticleStickerModel.StyleModel styleModel = new ArticleStickerModel.StyleModel(newType, Boolean.valueOf(newType != previousType));
        return articleStickerModel.copy(articleStickerModel.baseStickerModel, str, str2, articleStickerModel.brandIconId, articleStickerModel.brandIconUrl, articleStickerModel.brandThemeColor,
                styleModel, articleStickerModel.previewContainerHeightPx, articleStickerModel.realMediaWidth, articleStickerModel.realMediaHeight);
    }

    @Override
    public final Object invoke(Object obj) {
        // Any tag other than 0 or 1 returns null instead of a copied model.
        switch (this.$t) {
            case 0:
                return invoke$0(this, obj);
            case 1:
                return invoke$1(this, obj);
            default:
                return null;
        }
    }
}
