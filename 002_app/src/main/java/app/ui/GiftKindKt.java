/*
 * Checks an Integer kind against two fixed pairs of codes. A null kind matches neither pair.
 */
package app.ui;

public final class GiftKindKt {
    public static final boolean isEitherKind(Integer kind) {
        // True when the kind is in either pair. For example, 36 and 37 both pass, and null fails.
        return isKind28Or36(kind) || isKind29Or37(kind);
    }

    public static final boolean isKind28Or36(Integer kind) {
        return kind != null && (kind.intValue() == 28 || kind.intValue() == 36);
    }

    public static final boolean isKind29Or37(Integer kind) {
        return kind != null && (kind.intValue() == 29 || kind.intValue() == 37);
    }
}
