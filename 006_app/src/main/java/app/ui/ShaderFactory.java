package app.ui;

public final class ShaderFactory implements ShapeProvider {

    public ShaderFactory() {
    }

    @Override
    public final Outline2 createOutline(long size, LayoutDirection layoutDirection, DensityScope2 density) {
        PathBuilder path = PathFactory.create();
        // size packs the width's float bits in the high 32 bits and the height's in the low 32 bits
        float w = Float.intBitsToFloat((int) (size >> 32));
        float h = Float.intBitsToFloat((int) (size & 0xffffffffL));
        // The corner radius is 9% of the shorter side; for example, 200 by 100 gives a radius of
        // 9.
        float r = Math.min(w, h) * 0.09F;
        PathHelper.addRoundRect(path, w, h, r);
        return new OutlineImpl(path);
    }
}
