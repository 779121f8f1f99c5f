/*
 * Immutable holder for six integer layout measurements, with value-based equals, hashCode and
 * toString so two instances with the same numbers behave as the same key or compare equal.
 * PaywallProductsMapper carries one unchanged from the previous PaywallViewState into the rebuilt
 * one.
 */
package app.ui;

public final class LayoutSize {

    public final int height;
    public final int cardTitleTopSpacing;
    public final int cardHeaderTopMargin;
    public final int topCardHeight;
    public final int priceTopMargin;
    public final int cardHeaderBottomPadding;

    /**
     * All six parameters are ints, so passing them in the wrong order still compiles. The first
     * argument becomes height, and the rest map to the fields of the same name in declaration
     * order.
     */
    public LayoutSize(int h, int cardTitleTopSpacing, int cardHeaderTopMargin, int topCardHeight, int priceTopMargin, int cardHeaderBottomPadding) {
        this.height = h;
        this.cardTitleTopSpacing = cardTitleTopSpacing;
        this.cardHeaderTopMargin = cardHeaderTopMargin;
        this.topCardHeight= topCardHeight;
        this.priceTopMargin = priceTopMargin;
        this.cardHeaderBottomPadding = cardHeaderBottomPadding;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof LayoutSize)) return false;
        LayoutSize ls = (LayoutSize) o;
        // Equality needs the same class family and all six fields equal. It must keep matching
        // hashCode, so a new field has to be added in both places.
        return this.height == ls.height
                && this.cardTitleTopSpacing == ls.cardTitleTopSpacing
                && this.cardHeaderTopMargin == ls.cardHeaderTopMargin
                && this.topCardHeight  == ls.topCardHeight
                && this.priceTopMargin == ls.priceTopMargin
                && this.cardHeaderBottomPadding   == ls.cardHeaderBottomPadding;
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order with multiplier 31, and int overflow simply wraps.
        // For example, height 1 with every other field 0 yields 31^5 = 28629151.
        int result = height;
        result = 31 * result + cardTitleTopSpacing;
        result = 31 * result + cardHeaderTopMargin;
        result = 31 * result + topCardHeight;
        result = 31 * result + priceTopMargin;
        result = 31 * result + cardHeaderBottomPadding;
        return result;
    }

    @Override
    public String toString() {
        return "LayoutSize(height=" + this.height
                + ", cardTitleTopSpacing=" + this.cardTitleTopSpacing
                + ", cardHeaderTopMargin=" + this.cardHeaderTopMargin
                + ", topCardHeight=" + this.topCardHeight
                + ", priceTopMargin=" + this.priceTopMargin
                + ", cardHeaderBottomPadding=" + this.cardHeaderBottomPadding
                + ')';
    }
}
