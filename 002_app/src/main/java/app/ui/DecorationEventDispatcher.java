/*
 * Consumes navigation events for the decoration edit assem. A finish event is ignored. An
 * edit-item callback creates a new text board from its item and flag, then posts a finish event.
 * Any other event type throws.
 */
package app.ui;

import com.bytedance.android.live.EditDecorationItemEvent;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.core.editorpreview.DecorationEditAssem;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DecorationEventDispatcher extends LambdaBase implements Function1 {
    public final DecorationEditAssem assem;

    public DecorationEventDispatcher(DecorationEditAssem decorationEditAssem) {
        super(1);
        this.assem = decorationEditAssem;
    }

    @Override
    public final Object invoke(Object obj) {
        NavigationEvent navigationEvent = (NavigationEvent) obj;
        if (!(navigationEvent instanceof NavigationFinishEvent)) {
            if (!(navigationEvent instanceof EditItemCallback)) {
                // Any NavigationEvent subtype other than the two handled ones ends here with
                // UnknownStateException.
                throw new UnknownStateException();
            }
            this.assem.getNavigationViewModel().createNewTextBoard(((EditItemCallback) navigationEvent).item, ((EditItemCallback) navigationEvent).flag);
            AssemContext assemContext = this.assem.getAssemContext();
            // The finish event is posted only when both the assem context and its data channel
            // exist; the text board is created either way.
            if (assemContext != null) {
                DataChannel dataChannel = assemContext.dataChannel;
                if (dataChannel != null) {
                    dataChannel.put(EditDecorationItemEvent.class, NavigationFinishEvent.instance);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
