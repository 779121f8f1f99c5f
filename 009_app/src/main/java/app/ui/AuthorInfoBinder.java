/*
 * Binds a sticker set's author name and avatar into the author assem's views, choosing one of two
 * paths from isLiveEnabled. With the flag on, visibility follows the set's sticker subtype, and
 * the views are filled only when the section is shown. With the flag off, visibility is left as it
 * is and the name and avatar are always written, with an empty name when data is missing. Both
 * paths take the text view from firstLazy and the image view from secondLazy, and load the avatar
 * through ImageLoader.load, into, then ViewUtils.display.
 */
package app.ui;

import android.widget.TextView;

import com.bytedance.assem.arch.core.UIAssem;
import com.bytedance.lighten.loader.SmartImageView;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.im.common.model.StickerSubType;
import com.ss.android.ugc.aweme.im.sticker.api.model.StickerSetInfo;
import com.ss.android.ugc.aweme.im.sticker.df.stickerstore.panel.setdetail.assem.StickerSetDetailAuthorAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AuthorInfoBinder extends Lambda implements Function2<UIAssem, StickerSetInfo, Unit> {
    public final StickerSetDetailAuthorAssem assem;

    public AuthorInfoBinder(StickerSetDetailAuthorAssem assem) {
        super(2);
        this.assem = assem;
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object o, Object o1) {
        UIAssem uiAssem = (UIAssem) o;
        StickerSetInfo stickerSetInfo2 = (StickerSetInfo) o1;
        StickerSetDetailAuthorAssem stickerSetDetailAuthorAssem = this.assem;
        // Flag on: a null set info or a null subtype hides the whole section (8 is View.GONE).
        if (stickerSetDetailAuthorAssem.isLiveEnabled()) {
            StickerSubType stickerSubType = null;
            if (stickerSetInfo2 != null) {
                stickerSubType = stickerSetInfo2.stickerSubType;
            }
            if (stickerSubType != null) {
                // The switch map turns the subtype's ordinal into a case number; cases -1 and 1
                // hide the container, and every other case shows it and fills it.
                switch (StickerSubTypeSwitchMap.$SwitchMap$com$ss$android$ugc$aweme$im$common$model$StickerSubType[stickerSubType.ordinal()]) {
                    case -1:
                    case 1:
                        ViewUtils.setVisibility(8, uiAssem.getContainerView());
                        break;
                    default:
                        // Getting here requires a non-null stickerSubType, which only comes from a
                        // non-null stickerSetInfo2, so its fields are read without null checks; 0
                        // is View.VISIBLE.
                        ViewUtils.setVisibility(0, uiAssem.getContainerView());
                        ((TextView) stickerSetDetailAuthorAssem.firstLazy.getValue()).setText(stickerSetInfo2.authorName);
                        ImageRequest2 LJIIIIZZ = ImageLoader.load(UrlModelConverter.convert(stickerSetInfo2.authorAvatar));
                        LJIIIIZZ.into((SmartImageView) stickerSetDetailAuthorAssem.secondLazy.getValue());
                        ViewUtils.display(LJIIIIZZ);
                        break;
                }
            } else {
                ViewUtils.setVisibility(8, uiAssem.getContainerView());
            }
        } else {
            // Flag off: the views are written whatever the data, and section visibility is left to
            // AuthorVisibilityHandler.
            TextView textView = (TextView) stickerSetDetailAuthorAssem.firstLazy.getValue();
            UrlModel urlModel = null;
            String str2 = "";
            // A null set info or a null authorName both leave str2 at its default, so setText
            // never receives null.
            if (stickerSetInfo2 == null) {
                str2 = "";
            } else {
                String str3 = stickerSetInfo2.authorName;
                if (str3 != null) {
                    str2 = str3;
                }
            }
            textView.setText(str2);
            if (stickerSetInfo2 != null) {
                urlModel = stickerSetInfo2.authorAvatar;
            }
            // urlModel stays null when the set info is null, and that null value is what gets
            // converted and handed to the loader.
            ImageRequest2 LJIIIIZZ2 = ImageLoader.load(UrlModelConverter.convert(urlModel));
            LJIIIIZZ2.into((SmartImageView) stickerSetDetailAuthorAssem.secondLazy.getValue());
            ViewUtils.display(LJIIIIZZ2);
        }
        return Unit.INSTANCE;
    }
}
