/*
 * Zero-argument function that gives back a child view. Each invoke asks the held
 * ArtisticColorStyleAssem for its content view and looks up the descendant with id R.id.bbu;
 * findViewById yields null when no such descendant exists.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.core.contenteditor.richtextandbullet.arttext.ArtisticColorStyleAssem;

import kotlin.jvm.functions.Function0;

import online.lihon.tiktok.R;

public final class ArtisticBbuViewFinder extends LambdaBase implements Function0 {
    public final ArtisticColorStyleAssem assem;

    public ArtisticBbuViewFinder(ArtisticColorStyleAssem assem) {
        this.assem = assem;
        super(0);
    }

    @Override
    public Object invoke() {
        return assem.getContentView().findViewById(R.id.bbu);
    }
}
