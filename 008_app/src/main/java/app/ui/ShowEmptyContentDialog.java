/*
 * Decides how to react to a PresetEditState. An empty-content status shows a toast, an unnamed
 * preset whose id is not the empty preset gets a dialog whose action closes the panel, and any
 * other state closes the panel at once.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ShowEmptyContentDialog extends Lambda implements Function1<PresetEditState, Unit> {
    @Override
    public final Object invoke(final Object o) {
        final PresetEditState presetEditState = (PresetEditState)o;
        final PresetStatus status = presetEditState.status;
        // The status is checked first, so an empty-content status takes priority over the name
        // check and this method does not close the panel.
        if (status instanceof EmptyContentStatus) {
            final EmptyContentStatus emptyContentStatus = (EmptyContentStatus)status;
            switch (emptyContentStatus.contentType) {
                // Content types other than the two listed show no toast, and the panel stays open.
                default: {
                    break;
                }
                case V2V_EMPTY_VIDEO: {
                    final ToastBuilder toastBuilder = new ToastBuilder(component.getContext());
                    toastBuilder.setMessage(2131826820);
                    toastBuilder.show();
                    break;
                }
                case FL2V_EMPTY_FRAME: {
                    final ToastBuilder toastBuilder2 = new ToastBuilder(component.getContext());
                    toastBuilder2.setMessage(2131820863);
                    toastBuilder2.show();
                    break;
                }
            }
        } else if (presetEditState.name.length() == 0 && !EffectUtils4.isEmptyPreset(component.getPresetSession().getPresetId())) {
            component.showDialog(new CallDismissAction(component));
        } else {
            component.closePanel();
        }
        return Unit.INSTANCE;
    }

    public ShowEmptyContentDialog(final AIEffectPresetEditPageComponent component) {
        super(1);
        this.component = component;
    }

    public final AIEffectPresetEditPageComponent component;
}
