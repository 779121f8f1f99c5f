/*
 * Binds a given reused assem into an Assembler and hands it a CollabFeedTagBinder. The binder
 * carries a fixed layout id and the two colour resources passed in, and a new binder is built on
 * each invoke.
 */
package app.ui;

import com.bytedance.assem.arch.core.Assembler;
import com.bytedance.assem.arch.reused.ReusedUIAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CollabFeedTagAttacher extends LambdaBase implements Function1 {
    public final ReusedUIAssem<? extends ActualReceiver> assem;

    public final int layoutId;

    public final int contentColorRes;

    public final int backgroundColorRes;

    public CollabFeedTagAttacher(ReusedUIAssem<? extends ActualReceiver> assem, int contentColorRes, int backgroundColorRes) {
        super(1);
        this.assem = assem;
        // Set here rather than passed in, so every instance targets the same view id.
        this.layoutId = online.lihon.tiktok.R.id.ijm;
        this.contentColorRes = contentColorRes;
        this.backgroundColorRes = backgroundColorRes;
    }

    @Override
    public Object invoke(Object arg) {
        Assembler assembler = (Assembler) arg;
        assembler.bindReusedAssem(this.assem, new CollabFeedTagBinder(this.layoutId, this.contentColorRes, this.backgroundColorRes));
        return Unit.INSTANCE;
    }
}
