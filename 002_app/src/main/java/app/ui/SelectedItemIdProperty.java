/*
 * Singleton property reference for the curSelectedItemId field of EffectPanelState3. get returns
 * the stored value directly, without copying.
 */
package app.ui;

public final class SelectedItemIdProperty extends PropertyReferenceBase {
    public static final SelectedItemIdProperty INSTANCE = new SelectedItemIdProperty();

    @Override
    public final Object get(Object obj) {
        return ((EffectPanelState3) obj).curSelectedItemId;
    }

    public SelectedItemIdProperty() {
        super(EffectPanelState3.class, "curSelectedItemId", "getCurSelectedItemId()Lcom/ss/android/ugc/aweme/tools/sticker/common/text/pro/base/ResourceItemId;", 0);
    }
}
