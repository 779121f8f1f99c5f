/*
 * Singleton property reference whose get casts its argument to EffectPanelState3 and hands back
 * that state's curSelectedItemId field unchanged.
 */
package app.ui;

public final class SelectedItemIdDelegate extends PropertyReferenceBase {
    public static final SelectedItemIdDelegate INSTANCE = new SelectedItemIdDelegate();

    @Override
    public final Object get(Object obj) {
        return ((EffectPanelState3) obj).curSelectedItemId;
    }

    public SelectedItemIdDelegate() {
        super(EffectPanelState3.class, "curSelectedItemId", "getCurSelectedItemId()Lcom/ss/android/ugc/aweme/tools/sticker/common/text/pro/base/ResourceItemId;", 0);
    }
}
