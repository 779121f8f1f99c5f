/*
 * Looks up the view with id ger under the title-done assem's root view each time invoke runs;
 * Android's findViewById returns null when no such view exists.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.core.contenteditor.richtextandbullet.title.CustomizedBoardTitleDoneAssem;

import kotlin.jvm.functions.Function0;

public final class TitleDoneViewFinder extends LambdaBase implements Function0 {

    public final CustomizedBoardTitleDoneAssem assem;

    public TitleDoneViewFinder(CustomizedBoardTitleDoneAssem assem) {
        super(0);
        this.assem = assem;
    }

    @Override
    public final Object invoke() {
        return assem.getRootView().findViewById(online.lihon.tiktok.R.id.ger);
    }
}
