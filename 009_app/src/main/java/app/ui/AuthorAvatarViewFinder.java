/*
 * Lazily looks up the author avatar view: invoke searches the author assem's container view for a
 * fixed resource id. It returns the match typed as a SmartImageView, or null when no view in the
 * container has that id.
 */
package app.ui;

import com.bytedance.assem.arch.core.UIAssem;
import com.bytedance.lighten.loader.SmartImageView;
import com.ss.android.ugc.aweme.im.sticker.df.stickerstore.panel.setdetail.assem.StickerSetDetailAuthorAssem;

import kotlin.jvm.functions.Function0;

public final class AuthorAvatarViewFinder extends Lambda implements Function0<SmartImageView> {
    public final StickerSetDetailAuthorAssem assem;

    public AuthorAvatarViewFinder(StickerSetDetailAuthorAssem assem) {
        super(0);
        this.assem = assem;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return ((UIAssem) this.assem).getContainerView().findViewById(2080637273);
    }
}
