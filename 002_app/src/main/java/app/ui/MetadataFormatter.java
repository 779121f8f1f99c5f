/*
 * Stateless singleton used as the receiver for fromMetadata references.
 */
package app.ui;

public final class MetadataFormatter {
    public static final MetadataFormatter INSTANCE = new MetadataFormatter();
}
