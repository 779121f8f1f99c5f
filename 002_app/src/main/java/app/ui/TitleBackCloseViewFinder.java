/*
 * Looks up the view with id bsg inside the title back assem's container view on each invoke,
 * returning null if it is absent.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.core.contenteditor.richtextandbullet.title.CustomizedBoardTitleBackAssem;

import kotlin.jvm.functions.Function0;

import online.lihon.tiktok.R;

public final class TitleBackCloseViewFinder extends BaseLambda implements Function0 {
    public final CustomizedBoardTitleBackAssem titleBackAssem;

    public TitleBackCloseViewFinder(CustomizedBoardTitleBackAssem titleBackAssem) {
        super(0);
        this.titleBackAssem = titleBackAssem;
    }

    @Override
    public final Object invoke() {
        return this.titleBackAssem.getContainerView().findViewById(R.id.bsg);
    }
}
