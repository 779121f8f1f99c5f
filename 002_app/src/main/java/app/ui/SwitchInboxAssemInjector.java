/*
 * Kotlin lambda that configures an AssemComponentHost by setting its assemClass to the Kotlin
 * class that KClassResolver resolves for SwitchInboxToReportStoryNegativeFeedbackAssem;
 * InboxAssemBinder passes a new instance of it to o53.
 */
package app.ui;

import com.ss.android.ugc.aweme.inbox.assem.SwitchInboxToReportStoryNegativeFeedbackAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SwitchInboxAssemInjector extends Lambda implements Function1<AssemComponentHost, Unit> {
    public SwitchInboxAssemInjector() {
        super(1);
    }

    @Override
    public final Unit invoke(AssemComponentHost $this$dynamic) {
        $this$dynamic.assemClass = KClassResolver.resolve(SwitchInboxToReportStoryNegativeFeedbackAssem.class);
        return Unit.INSTANCE;
    }
}
