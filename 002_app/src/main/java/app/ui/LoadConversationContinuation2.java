/*
 * Resumption frame for ConversationTask.loadConversation: invokeSuspend stores the resumed value
 * in result, sets the sign bit of label, and calls loadConversation again with this frame and
 * three null arguments. The call is wrapped in TraceLogger begin and end markers, and whatever
 * loadConversation returns is passed straight back.
 */
package app.ui;

@SuspendDebugInfo(f = "IMessageAbility.kt", l = {1293}, m = "invokeSuspend$runLoadTakoConversation", c = "com.ss.android.ugc.aweme.tako.botpage.vm.ability.MessageAbilityImpl$switch2SubConversation$13$1")
public final class LoadConversationContinuation2 extends ContinuationFrame {

    public Object result;

    public int label;

    @Override
    public final Object invokeSuspend(Object o) {
        TraceLogger.begin("MessageAbilityImpl@2b26.switch2SubConversation$13$1$runLoadTakoConversation$1");
        this.result = o;
        this.label |= Integer.MIN_VALUE;
        Object outcome = ConversationTask.loadConversation(null, null, null, this);
        TraceLogger.end("MessageAbilityImpl@2b26.switch2SubConversation$13$1$runLoadTakoConversation$1");
        return outcome;
    }

    public LoadConversationContinuation2(SuspendContinuation<? super LoadConversationContinuation2> completion) {
        super((SuspendContinuation) completion);
    }
}
