/*
 * Context2 decorator that forwards every getter to a wrapped instance except getPackedSize, which
 * returns a fixed value built once from the constructor's float.
 */
package app.ui;

public final class DensityWrapper
implements Context2 {
    public final Context2 delegate;
    public final long packedSize;

    public DensityWrapper(Context2 density, float f) {
        this.delegate = density;
        // The same float fills both halves, e.g. f = 2.0f packs (2.0f, 2.0f); it is computed once
        // here, so each getPackedSize call just returns the stored long.
        this.packedSize = SizeUtils.packFloats(f, f);
    }

    @Override
    public final long getMaxSize() {
        return this.delegate.getMaxSize();
    }

    @Override
    public final float getDensity() {
        return this.delegate.getDensity();
    }

    @Override
    public final float getFontScale() {
        return this.delegate.getFontScale();
    }

    @Override
    public final long getPackedSize() {
        return this.packedSize;
    }

    @Override
    public final float getDensityDpi() {
        return this.delegate.getDensityDpi();
    }

    @Override
    public final float getRefreshRate() {
        return this.delegate.getRefreshRate();
    }

    @Override
    public final long getMinSize() {
        return this.delegate.getMinSize();
    }

    @Override
    public final long getMaxDimension() {
        return this.delegate.getMaxDimension();
    }
}
