/*
 * Property reference for the selectedVariant field of ArtisticColorStyleState, shared through
 * INSTANCE. get reads the field directly and throws ClassCastException for any other receiver.
 */
package app.ui;

import X._02qU;

public final class SelectedVariantProperty extends _02qU {
    public static final SelectedVariantProperty INSTANCE = new SelectedVariantProperty();

    public SelectedVariantProperty() {
        super(ArtisticColorStyleState.class, "selectedVariant", "getSelectedVariant()Lcom/bytedance/android/livesdk/comp/impl/pcs/business/growth/decoration/core/style/arttext/ArtisticColorVariant;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((ArtisticColorStyleState) receiver).selectedVariant;
    }
}
