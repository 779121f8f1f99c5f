/*
 * Kotlin Function1 lambda that wires up the archive feed fragment on a given Assembler. It
 * registers two hierarchy-data initializers for the fragment, then adds two UI assems: the header
 * binder and the list binder.
 */
package app.ui;

import com.bytedance.assem.arch.core.Assembler;
import com.ss.android.ugc.aweme.nows.archive.ui.NowArchiveFeedFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ArchiveFeedAssemblerRegistrar extends LambdaBase implements Function1<Assembler, Unit> {
    public final NowArchiveFeedFragment fragment;

    @Override
    public final Unit invoke(Assembler assembler) {
        // Both initializers capture the fragment and read its feedParams only when they are
        // invoked.
        assembler.registerHierarchyData(fragment, new FeedParamsHierarchyDataInitializer(fragment));
        assembler.registerHierarchyData(fragment, new FeedHierarchyDataInitializer(fragment));
        // The header and list binders share one binding id.
        assembler.addUIAssem(fragment, new FeedHeaderAssemBinder());
        assembler.addUIAssem(fragment, new FeedListAssemBinder());
        return Unit.INSTANCE;
    }

    public ArchiveFeedAssemblerRegistrar(NowArchiveFeedFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
