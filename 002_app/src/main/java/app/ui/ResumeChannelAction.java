/*
 * Step between channel creation and the next handler that either queues a resume request or passes
 * the CreateChannelResult straight on. A resume happens only when the channel has resume enabled
 * and its state is 4 or 0. In that case a ResumeListener holding the result and the next handler
 * is attached to a resume TaskRecord. The record is registered as pending and submitted with retry
 * settings.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.linkcore.model.CreateChannelResult;
import com.bytedance.android.livesdk.livesetting.linkmic.LinkmicCoHostCreateChannelRetrySetting;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import webcast.data.multilive_biz.BizResumeParams;

public final class ResumeChannelAction extends Lambda implements Function2<CreateChannelResult, Function1<? super CreateChannelResult, ? extends Unit>, Unit> {
    public final LinkListChannel controller;
    public final BizResumeParams params;

    public ResumeChannelAction(LinkListChannel controller, BizResumeParams bizResumeParams) {
        super(2);
        this.controller = controller;
        this.params = bizResumeParams;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Unit invoke(CreateChannelResult createChannelResult, Function1<? super CreateChannelResult, ? extends Unit> next) {
        CreateChannelResult channelResult = createChannelResult;
        Function1<? super CreateChannelResult, ? extends Unit> returnAction = next;
        LinkListChannel linkListChannel = this.controller;
        // In every other case the next handler is invoked synchronously with the unchanged result.
        if (linkListChannel.resumeEnabled) {
            int state = linkListChannel.state;
            if (state == 4 || state == 0) {
                BizResumeParams bizResumeParams = this.params;
                ResumeListener listener = new ResumeListener(linkListChannel, channelResult, returnAction);
                ActionQueue actionQueue = linkListChannel.actionQueue();
                // The retry interval comes from the co-host create-channel retry setting, and the
                // key comes from resumeExtra applied to the caller's params.
                ResumeRetryConfig retryConfig = new ResumeRetryConfig(LinkmicCoHostCreateChannelRetrySetting.INSTANCE.getValue(), LinkListChannel.resumeExtra(bizResumeParams));
                String channelTag = linkListChannel.tag;
                ResumeResponseFactory responseFactory = new ResumeResponseFactory();
                TaskRecord<Object> task = new TaskRecord<>(channelTag, "resume", listener, responseFactory);
                // The task is registered as pending before the queue receives it.
                linkListChannel.addPendingTask(task, null);
                actionQueue.resume(retryConfig, new TaskAction(task, null));
            } else {
                // A state other than 4 or 0, such as 1, skips the resume.
                returnAction.invoke(channelResult);
            }
        } else {
            returnAction.invoke(channelResult);
        }
        return Unit.INSTANCE;
    }
}
