/*
 * Kotlin lambda run against an Assembler: it calls o53 with the captured inbox fragment and a new
 * SwitchInboxAssemInjector, which sets the host's assemClass.
 */
package app.ui;

import com.bytedance.assem.arch.core.Assembler;
import com.ss.android.ugc.aweme.inbox.v2.InboxFragmentV2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class InboxAssemBinder extends Lambda implements Function1<Assembler, Unit> {
    public InboxAssemBinder(InboxFragmentV2 inboxFragment) {
        super(1);
        this.inboxFragment = inboxFragment;
    }

    public final InboxFragmentV2 inboxFragment;

    @Override
    public final Unit invoke(Assembler $this$host) {
        $this$host.o53(inboxFragment, new SwitchInboxAssemInjector());
        return Unit.INSTANCE;
    }
}
