/*
 * Size spec carrying one width value, with value equality, hashing and a "Fixed(width=...)" string
 * form.
 */
package app.ui;

public final class FixedWidthSpec implements SizeSpec {
    public final float width;

    public FixedWidthSpec(float f) {
        this.width = f;
    }

    @Override
    public final boolean equals(Object obj) {
        // The same reference counts as equal without comparing widths.
        if (this != obj) {
            if (!(obj instanceof FixedWidthSpec)) {
                return false;
            }
            FixedWidthSpec fixedWidthSpec = (FixedWidthSpec) obj;
            // Widths are compared with DpHelper.areEqual while hashCode uses the raw float bits,
            // so the two must agree for equal specs to hash alike.
            if (!DpHelper.areEqual(this.width, fixedWidthSpec.width)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Float.floatToIntBits(this.width);
    }

    @Override
    public final String toString() {
        StringBuilder obtain = StringBuilderUtils.obtain();
        obtain.append("Fixed(");
        obtain.append("width=");
        obtain.append(DpHelper.format(this.width));
        obtain.append(')');
        return StringBuilderUtils.build(obtain);
    }
}
