/*
 * Function applied to an Assembler that registers the captured comment list fragment with it,
 * described by a CommentPanelAssemblerConfigurer.
 */
package app.ui;

import com.bytedance.assem.arch.core.Assembler;
import com.ss.android.ugc.aweme.commentv2.commentlist.ui.CommentListFragmentV2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AssemblerConfigurer extends LambdaBase implements Function1<Assembler, Unit> {
    public final CommentListFragmentV2 fragment;

    public AssemblerConfigurer(CommentListFragmentV2 commentListFragmentV2) {
        super(1);
        this.fragment = commentListFragmentV2;
    }

    @Override
    public final Unit invoke(Assembler assembler) {
        // A new configurer is created on each call, and it sets the component class, container id
        // and mode on the builder it receives.
        assembler.configure(this.fragment, new CommentPanelAssemblerConfigurer());
        return Unit.INSTANCE;
    }
}
