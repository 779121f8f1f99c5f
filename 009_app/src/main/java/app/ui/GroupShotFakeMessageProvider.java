/*
 * Builds the local fake inline message shown for a group shot and tags the real message with its
 * template id. Both buildFakeContent and attachTemplateId act only when the wrapper's content is a
 * SendOptions. buildFakeContent also needs a still-reachable Context from the wrapper's reference
 * and returns null without one.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.im.message.content.FakeMsgContent;
import com.ss.android.ugc.aweme.im.messagelist.api.fake.message.FakeInlineMsgContent;
import com.ss.android.ugc.aweme.im.messagelist.api.fake.message.FakeInlineMsgTemplate;

import java.lang.ref.Reference;
import java.util.Arrays;
import java.util.Collections;
import java.util.Set;

import kotlin.Pair;

public final class GroupShotFakeMessageProvider implements ChatMessageHandler {
    public final Set<Integer> getPreloadTypes() {
        return null;
    }

    public final int getPriority() {
        return 1;
    }

    public final void release() {
    }

    public final boolean canRecall(MsgWrapper msgWrapper) {
        return false;
    }

    public final FakeMsgContent buildFakeContent(MsgWrapper msgWrapper) {
        Object content = msgWrapper.content;
        SendOptions sendOptions = content instanceof SendOptions ? (SendOptions) content : null;
        if (sendOptions == null) {
            return null;
        }
        // contextRef may be absent or already cleared; either case yields null, since the strings
        // below need a Context.
        Reference reference = msgWrapper.contextRef;
        Context context = (Context) (reference != null ? reference.get() : null);
        if (context == null) {
            return null;
        }
        // When enabled, the text carries a {{s_retry}} placeholder and one template named s_retry.
        // That template's text comes from a string resource and it carries scene
        // group_shot_start_fail_resend as extra data. The last argument is the same sentence with
        // that resource text already substituted in.
        if (sendOptions.enabled) {
            return new FakeInlineMsgContent(
                    4052,
                    ViewUtils.format(
                            context.getString(2131831413),
                            Arrays.copyOf(new Object[]{"{{s_retry}}"}, 1)),
                    Collections.singletonList(
                            new FakeInlineMsgTemplate(
                                    "s_retry",
                                    context.getString(2131831410),
                                    null, 0,
                                    MapUtils.mapOf(
                                            new Pair(
                                                    "scene",
                                                    "group_shot_start_fail_resend")))),
                    ViewUtils.format(
                            context.getString(2131831413),
                            Arrays.copyOf(new Object[]{context.getString(2131831410)}, 1)));
        }
        // Otherwise a single string resource serves as both the text and its plain form, with no
        // templates.
        return new FakeInlineMsgContent(
                4052,
                context.getString(2131831411),
                null,
                context.getString(2131831411),
                4, null);
    }

    public final int getCategory() {
        return 3;
    }

    public final int getVersion() {
        return 1;
    }

    public final void attachTemplateId(MsgWrapper msgWrapper, ImMessage message) {
        String templateId;
        Object content = msgWrapper.content;
        SendOptions sendOptions = content instanceof SendOptions ? (SendOptions) content : null;
        // Nothing is recorded when the content is not SendOptions or has no template id.
        if (sendOptions == null || (templateId = sendOptions.templateId) == null) {
            return;
        }
        // The id goes onto the in-memory message first. It is then written to the message database
        // only if both a repository and its database resolve; if either is missing, only the
        // in-memory copy changes.
        message.getLocalExt().put("local_ext_group_shot_template_id", templateId);
        MessageRepository repository = ServiceLocator.resolve(MessageRepository.DEFAULT);
        if (repository != null) {
            MessageDatabase database = repository.getDatabase();
            if (database != null) {
                LocalExtOperator.updateLocalExt(
                        database,
                        message,
                        "local_ext_group_shot_template_id",
                        new ExtValue(templateId),
                        new ChatMessageEvent(
                                "AIGroupShot-Fake-Process-Fail: insert message"));
            }
        }
    }
}
