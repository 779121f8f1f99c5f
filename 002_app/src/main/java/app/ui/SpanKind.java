/*
 * Span kinds; VALUES caches the order that SpanHelper indexes by an integer flag, so reordering
 * the constants changes what each flag selects.
 */
package app.ui;

public enum SpanKind {
    CHILD,
    ROOT,
    AUTO;

    public static final SpanKindCompanion Companion = new SpanKindCompanion();
    public static final SpanKind[] VALUES = values();
}
