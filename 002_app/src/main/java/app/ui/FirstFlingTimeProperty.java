/*
 * Gives read-write access to the presenter's isFirstFlingToShowTime field. Reads box the value as
 * Long; writes accept any Number and truncate it with longValue(), so a Double of 2.7 stores 2.
 */
package app.ui;

/** Property reference to EditRecommendEffectPresenter.isFirstFlingToShowTime. */
public final class FirstFlingTimeProperty extends MutableReceiverProperty {

    public FirstFlingTimeProperty(EditRecommendEffectPresenter receiver) {
        super(receiver, EditRecommendEffectPresenter.class, "isFirstFlingToShowTime", "isFirstFlingToShowTime()J", 0);
    }

    @Override
    public final Object get() {
        return Long.valueOf(((EditRecommendEffectPresenter) this.receiver).isFirstFlingToShowTime);
    }

    @Override
    public final void set(Object value) {
        ((EditRecommendEffectPresenter) this.receiver).isFirstFlingToShowTime = ((Number) value).longValue();
    }
}
