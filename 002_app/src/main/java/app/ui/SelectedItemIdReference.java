/*
 * Singleton property reference whose get returns the curSelectedItemId of the EffectPanelState3 it
 * receives, null included, and throws for other types.
 */
package app.ui;

public final class SelectedItemIdReference extends PropertyReferenceBase {
    public static final SelectedItemIdReference INSTANCE = new SelectedItemIdReference();

    @Override
    public final Object get(Object obj) {
        return ((EffectPanelState3) obj).curSelectedItemId;
    }

    public SelectedItemIdReference() {
        super(EffectPanelState3.class, "curSelectedItemId", "getCurSelectedItemId()Lcom/ss/android/ugc/aweme/tools/sticker/common/text/pro/base/ResourceItemId;", 0);
    }
}
