/*
 * Value key that pairs a component id with an anim type, which the only constructor sets to 2.
 * Equality and hash use both fields, so instances work as map keys.
 */
package app.ui;

public final class NotifyTarget {
    public final int component;
    public final int animType;

    public NotifyTarget(int component) {
        this.component = component;
        this.animType = 2;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof NotifyTarget))
            return false;
        final NotifyTarget other = (NotifyTarget) o;
        if (component != other.component)
            return false;
        if (animType != other.animType)
            return false;
        return true;
    }

    @Override
    public final int hashCode() {
        int result = component;
        // Standard 31-multiplier combine; for example, component 5 gives 5*31+2 = 157.
        result = 31 * result + animType;
        return result;
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.release(StringBuilderUtils.obtain().append("NotifyTarget(component=").append(component)
                .append(", animType=").append(animType).append(')'));
    }
}
