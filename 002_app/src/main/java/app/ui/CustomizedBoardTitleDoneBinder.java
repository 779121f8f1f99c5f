/*
 * Supplies a one-argument callback that fills an AssemBindingBuilderHeader with
 * CustomizedBoardTitleDoneAssem and view id ger. MinimalRichTextEditorConfigurator binds it as a
 * child, and CustomizedBoardTitleDoneBinder2 sets the same pair.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.core.contenteditor.richtextandbullet.title.CustomizedBoardTitleDoneAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import X._02pH;
import X._02qW;

public final class CustomizedBoardTitleDoneBinder extends _02pH implements Function1 {
    public CustomizedBoardTitleDoneBinder() {
        super(1);
    }

    public final Object invoke(Object p1) {
        AssemBindingBuilderHeader receiver = (AssemBindingBuilderHeader) p1;
        // The class object goes through _02qW.LIZ before it is stored.
        receiver.assemClass = _02qW.LIZ(CustomizedBoardTitleDoneAssem.class);
        receiver.viewId = online.lihon.tiktok.R.id.ger;
        return Unit.INSTANCE;
    }
}
