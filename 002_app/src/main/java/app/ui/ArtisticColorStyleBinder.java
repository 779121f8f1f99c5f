/*
 * Supplies a one-argument callback that fills an AssemConfig2 with ArtisticColorStyleAssem and
 * view id bbv. ArtisticTextEditPageConfigurator passes it to bindContent rather than bindChild.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.core.contenteditor.richtextandbullet.arttext.ArtisticColorStyleAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import X._02pH;
import X._02qW;

public final class ArtisticColorStyleBinder extends _02pH implements Function1 {
    public ArtisticColorStyleBinder() {
        super(1);
    }

    public final Object invoke(Object p1) {
        AssemConfig2 receiver = (AssemConfig2) p1;
        // The class object goes through _02qW.LIZ before it is stored in assemClass.
        receiver.assemClass = _02qW.LIZ(ArtisticColorStyleAssem.class);
        receiver.viewId = online.lihon.tiktok.R.id.bbv;
        return Unit.INSTANCE;
    }
}
