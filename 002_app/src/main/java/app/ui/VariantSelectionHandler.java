/*
 * Two-argument callback that forwards a ColorTheme choice to ArtisticColorStyleAssem.selectVariant
 * and returns Unit.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.core.contenteditor.richtextandbullet.arttext.ArtisticColorStyleAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Passes the selected variant (second argument) to the owning assem.
 */
public final class VariantSelectionHandler extends LambdaBase implements Function2<Object, ColorTheme, Unit> {
    public final ArtisticColorStyleAssem owner;

    public VariantSelectionHandler(final ArtisticColorStyleAssem owner) {
        super(2);
        this.owner = owner;
    }

    @Override
    public final Unit invoke(final Object currentDataState, final ColorTheme variant) {
        // currentDataState is ignored, and a null variant is passed on to selectVariant unchanged.
        owner.selectVariant(variant);
        return Unit.INSTANCE;
    }
}
