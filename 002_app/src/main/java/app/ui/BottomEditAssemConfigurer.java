/*
 * Fills an AssemBinding in place, naming CustomizedBoardTextEditBottomAssem as the assem class and
 * yt4 as the view id it attaches to.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.core.contenteditor.richtextandbullet.edititem.bottom.CustomizedBoardTextEditBottomAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import online.lihon.tiktok.R;

public final class BottomEditAssemConfigurer extends BaseLambda implements Function1 {
    public BottomEditAssemConfigurer() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        AssemBinding builder = (AssemBinding) o;
        builder.assemKClass = KClassLookup.lookup(CustomizedBoardTextEditBottomAssem.class);
        // Both fields must be set before the assembler reads the binding.
        builder.viewId = R.id.yt4;
        return Unit.INSTANCE;
    }
}
