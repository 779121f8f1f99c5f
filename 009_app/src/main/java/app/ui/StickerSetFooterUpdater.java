/*
 * Redraws the sticker set detail footer button from the set's status. LOADING shows variant 0 with
 * loading on. ADDED shows variant 1 with loading off and one of two texts chosen by the config's
 * source type. Any other status, including a null info or a null status, shows variant 0 with a
 * third text.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import com.bytedance.assem.arch.core.UIAssem;
import com.ss.android.ugc.aweme.im.sticker.api.model.StickerSetInfo;
import com.ss.android.ugc.aweme.im.sticker.df.stickerstore.panel.setdetail.assem.StickerSetDetailFooterAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StickerSetFooterUpdater extends LambdaBase implements Function2<UIAssem, StickerSetInfo, Unit> {
    public final StickerSetDetailFooterAssem footer;

    public StickerSetFooterUpdater(StickerSetDetailFooterAssem stickerSetDetailFooterAssem) {
        super(2);
        this.footer = stickerSetDetailFooterAssem;
    }

    @Override
    public final Unit invoke(UIAssem uiAssem, StickerSetInfo stickerSetInfo) {
        Integer num = null;
        // footerView is later cast to both View and TextView, so it must be a TextView subclass or
        // those casts throw.
        ButtonView footerView = footer.getFooterView();
        StickerSetDetailFooterAssem stickerSetDetailFooterAssem = footer;
        // A null info leaves num null, which skips both status checks and reaches the default
        // branch.
        if (stickerSetInfo != null) {
            num = stickerSetInfo.setStatus;
        }
        if (num != null && num.intValue() == StickerSetStatus.LOADING.getStatus()) {
            footerView.setButtonVariant(0);
            footerView.setLoading(true);
        } else if (num != null && num.intValue() == StickerSetStatus.ADDED.getStatus()) {
            footerView.setButtonVariant(1);
            footerView.setLoading(false);
            StickerSetDetailConfig stickerSetConfig = stickerSetDetailFooterAssem.getStickerSetConfig();
            String string;
            // Each of the two profile-not-from-store source types picks the same string; a null
            // config, or any other source type, picks the other one.
            if (stickerSetConfig == null || stickerSetConfig.sourceType != StickerSource.PERSONAL_PROFILE_NOT_FROM_STICKER_STORE.getType()) {
                StickerSetDetailConfig otherConfig = stickerSetDetailFooterAssem.getStickerSetConfig();
                if (otherConfig == null || otherConfig.sourceType != StickerSource.OTHERS_PROFILE_NOT_FROM_STICKER_STORE.getType()) {
                    string = ((View) footerView).getContext().getString(2131850483);
                } else {
                    string = ((View) footerView).getContext().getString(2131850480);
                }
            } else {
                string = ((View) footerView).getContext().getString(2131850480);
            }
            ((TextView) footerView).setText(string);
        } else {
            // Resets loading to false so a footer that was loading stops showing it when the
            // status changes.
            footerView.setButtonVariant(0);
            footerView.setLoading(false);
            ((TextView) footerView).setText(((View) footerView).getContext().getString(2131832845));
        }
        return Unit.INSTANCE;
    }
}
