/*
 * Immutable holder that pairs an applied effect's data with its status, message and elapsed
 * duration. The masked constructor lets a caller fill unset fields with defaults: null data,
 * SUCCESS status, an empty message and zero duration.
 */
package app.ui;

public final class ApplyEffectResult<T> {
    public final T data;
    public final ApplyStatus4 status;
    public final String msg;
    public final long duration;

    public ApplyEffectResult() {
        // Mask 15 sets all four bits, so the result has null data, SUCCESS status, an empty msg
        // and duration 0.
        this(null, null, null, 0L, 15);
    }

    // Set bits in mask replace the matching argument with its default.
    public ApplyEffectResult(EffectModel2 effect, ApplyStatus4 status, String msg, long duration, int mask) {
        // The effect is cast unchecked to T, so if T is not EffectModel2 the mismatch only fails
        // later, where data is used.
        this((T) ((mask & 1) != 0 ? null : effect),
                (mask & 2) != 0 ? ApplyStatus4.SUCCESS : status,
                (mask & 4) != 0 ? "" : msg,
                (mask & 8) != 0 ? 0L : duration);
    }

    public ApplyEffectResult(T data, ApplyStatus4 status, String msg, long duration) {
        this.data = data;
        this.status = status;
        this.msg = msg;
        this.duration = duration;
    }

    @Override
    public String toString() {
        // The status is printed under the label type.
        return StringBuilderUtils.release(
                StringBuilderUtils.obtain()
                        .append("ApplyEffectResult(data=").append(data)
                        .append(", type=").append(status)
                        .append(", msg=").append(msg)
                        .append(", duration=").append(duration)
                        .append(')')
        );
    }
}
