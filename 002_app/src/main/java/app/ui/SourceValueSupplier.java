package app.ui;

// Supplier that converts the source's imageUrls through ViewUtils.
public final class SourceValueSupplier implements ValueSupplier {

    public final ImageSource source;

    @Override
    public final Object get() {
        // Reads source.imageUrls at call time, so later changes to the source show up in the
        // result.
        return ViewUtils.toList(ViewUtils.getUrls(source.imageUrls));
    }

    // @param source the ImageSource whose imageUrls are read
    public SourceValueSupplier(ImageSource source) {
        this.source = source;
    }
}
