/*
 * Supplies the RecordPermissionState from the holder's configHub, and the lookup is repeated on
 * every invoke rather than cached at construction.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ReplyStickerSettingsGetter extends Lambda implements Function0<RecordPermissionState> {
    public final ReplyStickerHolder $source;

    public ReplyStickerSettingsGetter(ReplyStickerHolder nullHolder) {
        super(0);
        this.$source = nullHolder;
    }

    @Override // kotlin.jvm.functions.Function0
    public final RecordPermissionState invoke() {
        return this.$source.configHub.getRecordPermissionState();
    }
}
