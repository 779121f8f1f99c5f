/*
 * Value object with one flag, compared by that flag. The only constructor sets invited to true, so
 * any two instances are equal and share a hash code.
 */
package app.ui;

public final class PayloadInviteStatus {
    public final boolean invited;

    public PayloadInviteStatus() {
        this.invited = true;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof PayloadInviteStatus) && this.invited == ((PayloadInviteStatus) obj).invited;
    }

    @Override
    public final int hashCode() {
        return ViewUtils.hashBoolean(this.invited);
    }

    @Override
    public final String toString() {
        // Renders as PayloadInviteStatus(invited=true).
        return StringBuilderCache.release(StringBuilderCache.obtain().append("PayloadInviteStatus(invited=").append(this.invited).append(')'));
    }
}
