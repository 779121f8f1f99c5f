/*
 * Value event carrying a progress bar index and a float progress, with equality and hashing over
 * both fields.
 */
package app.ui;

public final class MultiContentUpdateProgressBar extends BaseEvent3 {
    public final int index;
    public final float progress;

    public MultiContentUpdateProgressBar(int index, float progress) {
        this.index = index;
        this.progress = progress;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MultiContentUpdateProgressBar)) {
            return false;
        }
        MultiContentUpdateProgressBar multiContentUpdateProgressBar = (MultiContentUpdateProgressBar) obj;
        if (this.index != multiContentUpdateProgressBar.index) {
            return false;
        }
        // Float.compare, unlike !=, treats NaN as equal to itself and tells 0.0f apart from -0.0f,
        // which keeps equals consistent with floatToIntBits in hashCode.
        if (Float.compare(this.progress, multiContentUpdateProgressBar.progress) != 0) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: index 2 with progress 0.0f gives 2*31 + 0 = 62.
        return (this.index * 31) + Float.floatToIntBits(this.progress);
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.toStringAndRelease(StringBuilderUtils.obtain().append("MultiContentUpdateProgressBar(index=").append(this.index).append(", progress=").append(this.progress).append(')'));
    }
}
