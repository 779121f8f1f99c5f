/*
 * Immutable value type describing the guide layout: header height, body and row spacing, icon size
 * and margin, and ButtonStyle4 tones for body text and icon tint. Equality, hashing and the text
 * form each cover all eight fields, so two specs built from the same values are interchangeable,
 * for example as map keys.
 */
package app.ui;

public final class PostPaymentGuideLayoutSpec {
    public final int headerHeightDp;
    public final int bodyTopMarginDp;
    public final int bodyRowTopMarginDp;
    public final int bodyRowBottomMarginDp;
    public final ButtonStyle4 bodyTextTone;
    public final int bodyIconSizeDp;
    public final int bodyIconRightMarginDp;
    public final ButtonStyle4 bodyIconTintTone;

    public PostPaymentGuideLayoutSpec(int headerHeightDp, int bodyTopMarginDp, int bodyRowTopMarginDp, int bodyRowBottomMarginDp, ButtonStyle4 bodyTextTone, int bodyIconSizeDp, int bodyIconRightMarginDp, ButtonStyle4 bodyIconTintTone) {
        this.headerHeightDp = headerHeightDp;
        this.bodyTopMarginDp = bodyTopMarginDp;
        this.bodyRowTopMarginDp = bodyRowTopMarginDp;
        this.bodyRowBottomMarginDp = bodyRowBottomMarginDp;
        this.bodyTextTone = bodyTextTone;
        this.bodyIconSizeDp = bodyIconSizeDp;
        this.bodyIconRightMarginDp = bodyIconRightMarginDp;
        this.bodyIconTintTone = bodyIconTintTone;
    }

    /**
     * Ints compare by value and tones by identity, which is exact for enum constants. Any object
     * that is not a spec, including null, gives false.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PostPaymentGuideLayoutSpec)) {
            return false;
        }
        PostPaymentGuideLayoutSpec postPaymentGuideLayoutSpec = (PostPaymentGuideLayoutSpec) obj;
        return this.headerHeightDp == postPaymentGuideLayoutSpec.headerHeightDp && this.bodyTopMarginDp == postPaymentGuideLayoutSpec.bodyTopMarginDp && this.bodyRowTopMarginDp == postPaymentGuideLayoutSpec.bodyRowTopMarginDp && this.bodyRowBottomMarginDp == postPaymentGuideLayoutSpec.bodyRowBottomMarginDp && this.bodyTextTone == postPaymentGuideLayoutSpec.bodyTextTone && this.bodyIconSizeDp == postPaymentGuideLayoutSpec.bodyIconSizeDp && this.bodyIconRightMarginDp == postPaymentGuideLayoutSpec.bodyIconRightMarginDp && this.bodyIconTintTone == postPaymentGuideLayoutSpec.bodyIconTintTone;
    }

    /**
     * A 31-based polynomial over the fields in declaration order that stays consistent with
     * equals, with int overflow wrapping silently. Both tones must be non-null or this throws
     * NullPointerException. Example: with all six ints zero, the result is bodyTextTone.hashCode()
     * * 29791 + bodyIconTintTone.hashCode().
     */
    public int hashCode() {
        return (((((((((((((this.headerHeightDp * 31) + this.bodyTopMarginDp) * 31) + this.bodyRowTopMarginDp) * 31) + this.bodyRowBottomMarginDp) * 31) + this.bodyTextTone.hashCode()) * 31) + this.bodyIconSizeDp) * 31) + this.bodyIconRightMarginDp) * 31) + this.bodyIconTintTone.hashCode();
    }

    /**
     * For the default preset this yields PostPaymentGuideLayoutSpec(headerHeightDp=150,
     * bodyTopMarginDp=48, and so on, with each tone written using its toString.
     */
    public String toString() {
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append("PostPaymentGuideLayoutSpec(headerHeightDp=");
        newBuilder.append(this.headerHeightDp);
        newBuilder.append(", bodyTopMarginDp=");
        newBuilder.append(this.bodyTopMarginDp);
        newBuilder.append(", bodyRowTopMarginDp=");
        newBuilder.append(this.bodyRowTopMarginDp);
        newBuilder.append(", bodyRowBottomMarginDp=");
        newBuilder.append(this.bodyRowBottomMarginDp);
        newBuilder.append(", bodyTextTone=");
        newBuilder.append(this.bodyTextTone);
        newBuilder.append(", bodyIconSizeDp=");
        newBuilder.append(this.bodyIconSizeDp);
        newBuilder.append(", bodyIconRightMarginDp=");
        newBuilder.append(this.bodyIconRightMarginDp);
        newBuilder.append(", bodyIconTintTone=");
        newBuilder.append(this.bodyIconTintTone);
        newBuilder.append(')');
        return StringBuilderUtils.toText(newBuilder);
    }
}
