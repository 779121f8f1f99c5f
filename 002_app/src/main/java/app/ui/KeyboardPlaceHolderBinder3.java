/*
 * Supplies a one-argument callback that fills an AssemBindingBuilderHeader with
 * CustomizedBoardKeyboardPlaceHolderAssem and view id h2q.
 * FullyCustomizedBoardItemEditConfigurator binds it as the last child.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.core.contenteditor.richtextandbullet.page.CustomizedBoardKeyboardPlaceHolderAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import X._02pH;
import X._02qW;

public final class KeyboardPlaceHolderBinder3 extends _02pH implements Function1 {
    public KeyboardPlaceHolderBinder3() {
        super(1);
    }

    public final Object invoke(Object p1) {
        AssemBindingBuilderHeader receiver = (AssemBindingBuilderHeader) p1;
        // The class object goes through _02qW.LIZ before it is stored in assemClass.
        receiver.assemClass = _02qW.LIZ(CustomizedBoardKeyboardPlaceHolderAssem.class);
        receiver.viewId = online.lihon.tiktok.R.id.h2q;
        return Unit.INSTANCE;
    }
}
