/*
 * Supplies the RecordExitHandler from the holder's recordHub, and the lookup runs on every invoke
 * rather than once at construction.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ReplyStickerSessionGetter extends Lambda implements Function0<RecordExitHandler> {
    public final ReplyStickerHolder $source;

    public ReplyStickerSessionGetter(ReplyStickerHolder nullHolder) {
        super(0);
        this.$source = nullHolder;
    }

    @Override // kotlin.jvm.functions.Function0
    public final RecordExitHandler invoke() {
        return this.$source.recordHub.getRecordExitHandler();
    }
}
