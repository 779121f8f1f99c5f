/*
 * Fills an AssemBinding so that the bound assem is a CustomizedBoardTextFontSelectAreaAssem at
 * view id iyb. BoardTextFontAssemBuilder picks it whenever the state's mode is not 5.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.core.contenteditor.richtextandbullet.edititem.bottom.CustomizedBoardTextFontSelectAreaAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import online.lihon.tiktok.R;

public final class BoardTextFontSelectAreaConfigurer extends BaseLambda implements Function1 {
    public BoardTextFontSelectAreaConfigurer() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        AssemBinding builder = (AssemBinding) o;
        builder.assemKClass = KClassLookup.lookup(CustomizedBoardTextFontSelectAreaAssem.class);
        builder.viewId = R.id.iyb;
        return Unit.INSTANCE;
    }
}
