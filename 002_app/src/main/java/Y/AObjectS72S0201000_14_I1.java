/*
 * Produces log messages about a tap on a media item in the choose-media page, with $t choosing
 * which handler supplied the context. l0 holds the handler or page delegate, i2 the position and
 * l1 the media model, all set by the constructor. Tags 0 and 3 describe a selection and tags 1, 2
 * and 4 a click. Every message has the same three parts, and other tags return null.
 */
package Y;

import X.ChooseMediaClickHandler;
import X.ChooseMediaItemHandler;
import X.ChooseMediaPageDelegate;
import X.ChooseMediaSelectHandler;
import X.StringBuilderUtils;

import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.model.TikTokMediaModel;

import kotlin.jvm.functions.Function0;

public class AObjectS72S0201000_14_I1 implements Function0 {
    public final int $t;
    public Object l0;
    public int i2;
    public Object l1;

    /**
     * The tag comes last. l0 must be the handler type that the tag's case casts it to, or invoke
     * throws ClassCastException.
     */
    public AObjectS72S0201000_14_I1(Object l0, int i2, Object l1, int i) {
        this.$t = i;
        this.l0 = l0;
        this.i2 = i2;
        this.l1 = l1;
    }

    @Override
    public final Object invoke() {
        switch (this.$t) {
            case 0:
                ChooseMediaItemHandler itemHandler = (ChooseMediaItemHandler) this.l0;
                int i = this.i2;
                TikTokMediaModel tikTokMediaModel = (TikTokMediaModel) this.l1;
                // Calling getClass makes a null handler fail with NullPointerException before any
                // text is built.
                itemHandler.getClass();
                // Example: position 3 gives "user selected item, position(include header) = 3,
                // choosePhotoScene=", then the page config's scene, then ", model = " and the
                // model's string form. The position counts header rows, and release turns the
                // builder from obtain into the returned value.
                return StringBuilderUtils.release(StringBuilderUtils.obtain().append("user selected item, position(include header) = ").append(i).append(", choosePhotoScene=").append(itemHandler.mediaPageConfig.choosePhotoScene).append(", model = ").append(tikTokMediaModel));
            case 1:
                ChooseMediaItemHandler itemHandler2 = (ChooseMediaItemHandler) this.l0;
                int i2 = this.i2;
                TikTokMediaModel tikTokMediaModel2 = (TikTokMediaModel) this.l1;
                itemHandler2.getClass();
                return StringBuilderUtils.release(StringBuilderUtils.obtain().append("user clicked item, position(include header) = ").append(i2).append(", choosePhotoScene=").append(itemHandler2.mediaPageConfig.choosePhotoScene).append(", model = ").append(tikTokMediaModel2));
            case 2:
                ChooseMediaClickHandler clickHandler = (ChooseMediaClickHandler) this.l0;
                int i3 = this.i2;
                TikTokMediaModel tikTokMediaModel3 = (TikTokMediaModel) this.l1;
                clickHandler.getClass();
                return StringBuilderUtils.release(StringBuilderUtils.obtain().append("user clicked item, position(include header) = ").append(i3).append(", choosePhotoScene=").append(clickHandler.mediaPageConfig.choosePhotoScene).append(", model = ").append(tikTokMediaModel3));
            case 3:
                ChooseMediaSelectHandler selectHandler = (ChooseMediaSelectHandler) this.l0;
                int i4 = this.i2;
                TikTokMediaModel tikTokMediaModel4 = (TikTokMediaModel) this.l1;
                selectHandler.getClass();
                return StringBuilderUtils.release(StringBuilderUtils.obtain().append("user selected item, position(include header) = ").append(i4).append(", choosePhotoScene=").append(selectHandler.mediaPageConfig.choosePhotoScene).append(", model = ").append(tikTokMediaModel4));
            case 4:
                ChooseMediaPageDelegate chooseMediaPageDelegate = (ChooseMediaPageDelegate) this.l0;
                int i5 = this.i2;
                TikTokMediaModel tikTokMediaModel5 = (TikTokMediaModel) this.l1;
                chooseMediaPageDelegate.getClass();
                // The delegate holds choosePhotoScene itself, so this case reads it directly
                // instead of through a mediaPageConfig.
                return StringBuilderUtils.release(StringBuilderUtils.obtain().append("user clicked item, position(include header) = ").append(i5).append(", choosePhotoScene=").append(chooseMediaPageDelegate.choosePhotoScene).append(", model = ").append(tikTokMediaModel5));
            default:
                return null;
        }
    }
}
