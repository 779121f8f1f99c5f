/*
 * Fills an AssemBinding so that the bound assem is a CustomizedBoardTextFontDescriptionColorAssem
 * at view id g0q. BoardTextFontAssemBuilder uses it only when its state reports the font option
 * disabled.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.core.contenteditor.richtextandbullet.edititem.bottom.CustomizedBoardTextFontDescriptionColorAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import online.lihon.tiktok.R;

public final class BoardTextFontDescriptionColorConfigurer extends BaseLambda implements Function1 {
    public BoardTextFontDescriptionColorConfigurer() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        AssemBinding builder = (AssemBinding) o;
        builder.assemKClass = KClassLookup.lookup(CustomizedBoardTextFontDescriptionColorAssem.class);
        builder.viewId = R.id.g0q;
        return Unit.INSTANCE;
    }
}
