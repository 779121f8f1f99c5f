/*
 * Builds a five-argument callback taking effect id, entrance, extra, index and source. It writes
 * the index, the source and a fixed "edit_page" entrance position onto the presenter's creative
 * model, then passes the same values to EffectReport.report.
 */
package app.ui;

import kotlin.Unit;

/**
 * Stores the carousel action and index on the creative model with the "edit_page"
 * entrance position, then reports the effect.
 */
public final class EffectCarouselCallback extends Lambda implements Function5 {

    public final EditRecommendEffectPresenter presenter;

    public EffectCarouselCallback(EditRecommendEffectPresenter presenter) {
        super(5);
        this.presenter = presenter;
    }

    @Override
    public final Object invoke(Object rawEffectId, Object rawEntrance, Object rawExtra, Object rawIndex, Object rawSource) {
        // Arguments arrive as Object and are cast here. A non-Number index or a non-String text
        // argument throws ClassCastException before any model field is changed.
        String effectId = (String) rawEffectId;
        String entrance = (String) rawEntrance;
        String extra = (String) rawExtra;
        int index = ((Number) rawIndex).intValue();
        String source = (String) rawSource;
        // The three model fields are written before the report call, so they are already set when
        // it runs.
        presenter.getEditModel().creativeModel.effectEntrancePosition = "edit_page";
        presenter.getEditModel().creativeModel.effectCarouselAction = source;
        presenter.getEditModel().creativeModel.effectCarouselIndex = index;
        EffectReport.report(
                EffectReport.INSTANCE,
                presenter.getEditModel(),
                entrance,
                extra,
                null,
                false,
                false,
                effectId,
                index,
                source,
                null,
                false,
                3192
        );
        return Unit.INSTANCE;
    }
}
