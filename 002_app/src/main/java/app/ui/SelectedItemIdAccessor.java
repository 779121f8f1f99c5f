/*
 * Singleton property reference that reads curSelectedItemId from an EffectPanelState3. get returns
 * the field as stored, null included.
 */
package app.ui;

public final class SelectedItemIdAccessor extends PropertyReferenceBase {
    public static final SelectedItemIdAccessor INSTANCE = new SelectedItemIdAccessor();

    @Override
    public final Object get(Object obj) {
        return ((EffectPanelState3) obj).curSelectedItemId;
    }

    public SelectedItemIdAccessor() {
        super(EffectPanelState3.class, "curSelectedItemId", "getCurSelectedItemId()Lcom/ss/android/ugc/aweme/tools/sticker/common/text/pro/base/ResourceItemId;", 0);
    }
}
