/*
 * Immutable wrapper holding one DataSource8 reference set at construction.
 */
package app.ui;

public final class SourceWrapper {
    public final DataSource8 source;

    public SourceWrapper(DataSource8 dataSource8) {
        this.source = dataSource8;
    }
}
