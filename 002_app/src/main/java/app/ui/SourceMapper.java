/*
 * Mapper that ignores its input and returns a new LiveSettingsEntry wrapping the stored Source3 on
 * each call.
 */
package app.ui;

public final class SourceMapper<IN, OUT> implements Mapper {
    public final Source3 source;

    public SourceMapper(Source3 source) {
        this.source = source;
    }

    @Override
    public final Object apply(Object input) {
        return new LiveSettingsEntry(this.source);
    }
}
