/*
 * Immutable value class holding three pixel spacings for a list: the start margin, the end-item
 * margin and the gap between middle items. The no-argument and int constructors fill in converted
 * defaults of 12, 12 and 4. The three-argument constructor takes raw pixels. equals and hashCode
 * cover all three fields.
 */
package app.ui;

/**
 * 列表间距规则配置（可外部传入以覆盖默认值）
 */
public final class NimbleListSpacingConfig {
    
    /**
     * 默认开头间距
     */
    public final int defaultStartMarginPx;
    
    /**
     * 尾部控件距离最后一个的间距
     */
    public final int endItemMarginPx;
    
    /**
     * 中间控件之间的间距
     */
    public final int middleItemMarginPx;

    /**
     * 使用默认值（12 / 12 / 4 换算后的像素）构造，参数未使用
     */
    public NimbleListSpacingConfig(int flags) {
        // Each default passes through DimensionUtils.dimenToPx and then DensityUtils.dpToPx; the
        // flags argument is never read.
        this(DensityUtils.dpToPx(DimensionUtils.dimenToPx(12)), DensityUtils.dpToPx(DimensionUtils.dimenToPx(12)),
                DensityUtils.dpToPx(DimensionUtils.dimenToPx(4)));
    }

    /**
     * 默认构造：使用默认间距
     */
    public NimbleListSpacingConfig() {
        // Delegates with 0, which the int constructor ignores.
        this(0);
    }

    /**
     * 自定义构造
     */
    public NimbleListSpacingConfig(int defaultStartMarginPx, int endItemMarginPx, int middleItemMarginPx) {
        this.defaultStartMarginPx = defaultStartMarginPx;
        this.endItemMarginPx = endItemMarginPx;
        this.middleItemMarginPx = middleItemMarginPx;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NimbleListSpacingConfig)) {
            return false;
        }
        NimbleListSpacingConfig other = (NimbleListSpacingConfig) obj;
        if (this.defaultStartMarginPx != other.defaultStartMarginPx) {
            return false;
        }
        if (this.endItemMarginPx != other.endItemMarginPx) {
            return false;
        }
        return this.middleItemMarginPx == other.middleItemMarginPx;
    }

    @Override
    public final int hashCode() {
        // Uses multiplier 31: for 12, 12 and 4 it computes (12*31+12)*31+4 = 384*31+4 = 11908.
        return (this.defaultStartMarginPx * 31 + this.endItemMarginPx) * 31 + this.middleItemMarginPx;
    }

    @Override
    public final String toString() {
        return StringBuilderPool.release(StringBuilderPool.acquire()
                .append("NimbleVideoListSpacingConfig(defaultStartMarginPx=").append(this.defaultStartMarginPx)
                .append(", endItemMarginPx=").append(this.endItemMarginPx)
                .append(", middleItemMarginPx=").append(this.middleItemMarginPx).append(')'));
    }
}
