/*
 * Describes the status assem binding: invoke casts the handler to AssemBinding, points its assem
 * at what Assem.get returns for VideoSelectionStatusAssem, and gives the binding its own id.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.sticker.df.stickerstore.videoselection.assem.VideoSelectionStatusAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StatusAssemRegistrar extends Lambda implements Function1<ActionHandler, Unit> {
    public StatusAssemRegistrar() {
        super(1);
    }

    @Override
    public final Unit invoke(ActionHandler actionHandler) {
        AssemBinding assemBinding = (AssemBinding) actionHandler;
        ((AssemSpec) (Object) assemBinding).assem = (AssemClass) Assem.get(VideoSelectionStatusAssem.class);
        // This id is one above the list binding's id, so the two bindings stay distinct.
        assemBinding.id = 2080637305;
        return Unit.INSTANCE;
    }
}
