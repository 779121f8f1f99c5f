/*
 * Configures the Assembler passed as its single argument. It registers a data hook built from the
 * display view and a lifecycle hook bound to the fragment, both keyed by the same stored fragment.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import com.bytedance.assem.arch.core.Assembler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AssemblerConfigurator extends LambdaBase implements Function1 {
    public final Fragment fragment;
    public final BoardsDisplayView renderer;

    public AssemblerConfigurator(Fragment fragment, BoardsDisplayView boardsDisplayView) {
        super(1);
        this.fragment = fragment;
        this.renderer = boardsDisplayView;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be an Assembler, or this cast throws ClassCastException.
        Assembler assembler = (Assembler) obj;
        assembler.registerData(this.fragment, new IntelligentSaveConfigurator(this.renderer));
        assembler.registerLifecycle(this.fragment, new FragmentLifecycleHandler(this.fragment));
        return Unit.INSTANCE;
    }
}
