/*
 * Singleton property reference that reads the downloadProgressEvent field of an EffectPanelState3.
 * get returns the field unchanged, and a null or wrongly typed argument throws.
 */
package app.ui;

public final class DownloadProgressEventProperty extends PropertyReferenceBase {
    public static final DownloadProgressEventProperty INSTANCE = new DownloadProgressEventProperty();

    @Override
    public final Object get(Object obj) {
        return ((EffectPanelState3) obj).downloadProgressEvent;
    }

    public DownloadProgressEventProperty() {
        super(EffectPanelState3.class, "downloadProgressEvent", "getDownloadProgressEvent()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }
}
