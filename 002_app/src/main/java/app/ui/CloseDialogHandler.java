/*
 * Closes the captured fragment with argument 1 on every invoke and ignores the event passed in.
 * Any event routed here, null included, ends in the same close call.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.biz.shell.managepage.LiveBoardsPageDialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CloseDialogHandler extends Lambda implements Function1<Object, Unit> {
    public final LiveBoardsPageDialogFragment fragment;
    
    public CloseDialogHandler(LiveBoardsPageDialogFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
    
    @Override
    public final Unit invoke(Object event) {
        fragment.close(1);
        return Unit.INSTANCE;
    }
}
