/*
 * Singleton property reference whose get casts its argument to EffectPanelState3 and returns that
 * state's downloadProgressEvent field as stored, null included.
 */
package app.ui;

public final class DownloadProgressEventDelegate extends PropertyReferenceBase {
    public static final DownloadProgressEventDelegate INSTANCE = new DownloadProgressEventDelegate();

    @Override
    public final Object get(Object obj) {
        return ((EffectPanelState3) obj).downloadProgressEvent;
    }

    public DownloadProgressEventDelegate() {
        super(EffectPanelState3.class, "downloadProgressEvent", "getDownloadProgressEvent()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }
}
