/*
 * Forwards a switch toggle to the fragment's onSwitchChanged after unboxing the Boolean. A null
 * argument throws NullPointerException at booleanValue, before the fragment is called.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.biz.shell.managepage.LiveBoardsPageDialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BoardToggleHandlerA extends Lambda implements Function1<Boolean, Unit> {
    public final LiveBoardsPageDialogFragment fragment;
    
    public BoardToggleHandlerA(LiveBoardsPageDialogFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
    
    @Override
    public final Unit invoke(Boolean flag) {
        fragment.onSwitchChanged(flag.booleanValue());
        return Unit.INSTANCE;
    }
}
