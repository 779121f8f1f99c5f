/*
 * Fills an AssemBinding that names CustomizedBoardTextFontAssem as the assem class and iya as its
 * view id. BottomEditAssemBuilder passes it on every call.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.core.contenteditor.richtextandbullet.edititem.bottom.CustomizedBoardTextFontAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import online.lihon.tiktok.R;

public final class BoardTextFontConfigurer extends BaseLambda implements Function1 {
    public BoardTextFontConfigurer() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        AssemBinding builder = (AssemBinding) o;
        builder.assemKClass = KClassLookup.lookup(CustomizedBoardTextFontAssem.class);
        builder.viewId = R.id.iya;
        return Unit.INSTANCE;
    }
}
