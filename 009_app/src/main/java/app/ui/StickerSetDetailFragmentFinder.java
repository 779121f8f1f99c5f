/*
 * Gets the fragment that hosts the footer assem and returns it only if it is a
 * StickerSetDetailFragment, otherwise null. Callers therefore receive a typed fragment or nothing.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.im.sticker.df.stickerstore.panel.setdetail.assem.StickerSetDetailFooterAssem;
import com.ss.android.ugc.aweme.im.sticker.df.stickerstore.panel.setdetail.fragment.StickerSetDetailFragment;

import kotlin.jvm.functions.Function0;

public final class StickerSetDetailFragmentFinder extends Lambda implements Function0<StickerSetDetailFragment> {
    public final StickerSetDetailFooterAssem assem;

    public StickerSetDetailFragmentFinder(StickerSetDetailFooterAssem assem) {
        super(0);
        this.assem = assem;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Fragment LJI = FragmentUtils3.getFragment(this.assem);
        // A fragment of any other type, or no fragment at all, gives null instead of a
        // ClassCastException.
        if (!(LJI instanceof StickerSetDetailFragment)) {
            LJI = null;
        }
        return LJI;
    }
}
