/*
 * Supplies a one-argument callback that fills an AssemConfig2 with ArtisticTextEditPageAssem and
 * view id cb8. MinimalBoardEditPageBinder and CustomizedBoardEditPageBinder also target cb8.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.core.contenteditor.richtextandbullet.arttext.ArtisticTextEditPageAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import X._02pH;
import X._02qW;

public final class ArtisticTextEditPageBinder extends _02pH implements Function1 {
    public ArtisticTextEditPageBinder() {
        super(1);
    }

    public final Object invoke(Object p1) {
        AssemConfig2 receiver = (AssemConfig2) p1;
        // As in the sibling binders, the class is passed through _02qW.LIZ before it is stored.
        receiver.assemClass = _02qW.LIZ(ArtisticTextEditPageAssem.class);
        receiver.viewId = online.lihon.tiktok.R.id.cb8;
        return Unit.INSTANCE;
    }
}
