/*
 * Gives read-write access to the presenter's hasTryToShow flag, boxing it as a Boolean on get.
 */
package app.ui;

/** Property reference to EditRecommendEffectPresenter.hasTryToShow. */
public final class HasTryToShowProperty extends MutableReceiverProperty {

    public HasTryToShowProperty(EditRecommendEffectPresenter receiver) {
        super(receiver, EditRecommendEffectPresenter.class, "hasTryToShow", "getHasTryToShow()Z", 0);
    }

    @Override
    public final Object get() {
        return Boolean.valueOf(((EditRecommendEffectPresenter) this.receiver).hasTryToShow);
    }

    /**
     * set casts to Boolean, so a non-Boolean value throws ClassCastException and null throws
     * NullPointerException.
     */
    @Override
    public final void set(Object value) {
        ((EditRecommendEffectPresenter) this.receiver).hasTryToShow = ((Boolean) value).booleanValue();
    }
}
