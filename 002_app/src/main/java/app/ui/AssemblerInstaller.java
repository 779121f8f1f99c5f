/*
 * Given an Assembler, assembles the stored main root fragment and passes a ColdBootAssemInstaller
 * that configures the fragment's host with its cold-boot activity assem.
 */
package app.ui;

import com.bytedance.assem.arch.core.Assembler;
import com.ss.android.ugc.aweme.main.MainRootFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AssemblerInstaller extends LambdaBase implements Function1 {
    public final MainRootFragment mainFragment;

    public AssemblerInstaller(MainRootFragment mainFragment) {
        super(1);
        this.mainFragment = mainFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Assembler assembler = (Assembler) obj;
        assembler.assembleFragment(this.mainFragment, new ColdBootAssemInstaller());
        return Unit.LIZ;
    }
}
