/*
 * Supplies a one-argument callback that fills an AssemBindingBuilderHeader with
 * CustomizedBoardTextEditContentAssem and view id h4o. MinimalBoardEditPageConfigurator binds it
 * as a child. The other two binders of the same name set the same class and id.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.core.contenteditor.richtextandbullet.edititem.content.CustomizedBoardTextEditContentAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import X._02pH;
import X._02qW;

public final class CustomizedBoardTextEditContentBinder2 extends _02pH implements Function1 {
    public CustomizedBoardTextEditContentBinder2() {
        super(1);
    }

    public final Object invoke(Object p1) {
        AssemBindingBuilderHeader receiver = (AssemBindingBuilderHeader) p1;
        // The class object goes through _02qW.LIZ before it is stored.
        receiver.assemClass = _02qW.LIZ(CustomizedBoardTextEditContentAssem.class);
        receiver.viewId = online.lihon.tiktok.R.id.h4o;
        return Unit.INSTANCE;
    }
}
