/*
 * Supplies a one-argument callback that fills an AssemConfig2 with CustomizedBoardEditPageAssem
 * and view id cb8. FullyCustomizedBoardItemEditConfigurator passes it to bindContent.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.core.contenteditor.richtextandbullet.edititem.CustomizedBoardEditPageAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import X._02pH;
import X._02qW;

public final class CustomizedBoardEditPageBinder extends _02pH implements Function1 {
    public CustomizedBoardEditPageBinder() {
        super(1);
    }

    public final Object invoke(Object p1) {
        AssemConfig2 receiver = (AssemConfig2) p1;
        // The class object goes through _02qW.LIZ before it is stored in assemClass.
        receiver.assemClass = _02qW.LIZ(CustomizedBoardEditPageAssem.class);
        receiver.viewId = online.lihon.tiktok.R.id.cb8;
        return Unit.INSTANCE;
    }
}
