/*
 * Ignores the clicked view and asks the sticker page fragment to load its next page. Unlike the
 * load-more handler, it checks no category state first.
 */
package app.ui;

import android.view.View;

import com.ss.android.ies.ugc.cam.creator.panel.sticker.StickerPageFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PageViewClickHandler extends LambdaBase implements Function1<View, Unit> {
    public final StickerPageFragment fragment;

    public PageViewClickHandler(StickerPageFragment stickerPageFragment) {
        super(1);
        this.fragment = stickerPageFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(View view) {
        this.fragment.loadNextPage();
        return Unit.INSTANCE;
    }
}
