package app.ui;

/** Span size lookup that always returns 1. */
public final class SingleSpanLookup extends SpanSizeLookupBase {
    @Override
    public final int getSpanSize(final int position) {
        // Every position takes exactly one span, so items fill grid columns one each.
        return 1;
    }
}
