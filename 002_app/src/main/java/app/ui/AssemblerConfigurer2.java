/*
 * Configures an Assembler for the boards page fragment. It registers a container made by
 * BoardAssemblerFactory for that fragment, then registers four board state handler assems against
 * the same fragment.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.biz.shell.managepage.LiveBoardsPageDialogFragment;
import com.bytedance.assem.arch.core.Assembler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AssemblerConfigurer2 extends Lambda implements Function1<Assembler, Unit> {
    public final LiveBoardsPageDialogFragment fragment;
    
    public AssemblerConfigurer2(LiveBoardsPageDialogFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
    
    @Override
    public final Unit invoke(Assembler assembler) {
        // The container is registered first, ahead of the handlers, and each of the five calls
        // passes the same fragment. A new factory and new handler instances are created on every
        // invoke.
        assembler.registerContainer(fragment, new BoardAssemblerFactory(fragment));
        assembler.registerAssem(fragment, new BoardStateHandlerA());
        assembler.registerAssem(fragment, new BoardStateHandlerB());
        assembler.registerAssem(fragment, new BoardStateHandlerC());
        assembler.registerAssem(fragment, new BoardStateHandlerD());
        return Unit.INSTANCE;
    }
}
