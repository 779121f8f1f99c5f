/*
 * Fills an AssemBinding so that the bound assem is a CustomizedBoardTextFontButtonLayoutAssem at
 * view id iy6. BoardTextFontAssemBuilder passes it when the font option is enabled.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.core.contenteditor.richtextandbullet.edititem.bottom.CustomizedBoardTextFontButtonLayoutAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import online.lihon.tiktok.R;

public final class BoardTextFontButtonLayoutConfigurer extends BaseLambda implements Function1 {
    public BoardTextFontButtonLayoutConfigurer() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        AssemBinding builder = (AssemBinding) o;
        builder.assemKClass = KClassLookup.lookup(CustomizedBoardTextFontButtonLayoutAssem.class);
        // The binding is changed in place; the Unit returned carries no result.
        builder.viewId = R.id.iy6;
        return Unit.INSTANCE;
    }
}
