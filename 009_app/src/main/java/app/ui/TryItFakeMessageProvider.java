/*
 * Supplies a fake inline message for the chat list, built from one randomly chosen string resource
 * that contains a tappable try-it placeholder. createFakeMessage needs a live context from the
 * message wrapper and returns null without one. The other methods return fixed values; intercept,
 * insert and destroy hooks do nothing.
 */
package app.ui;

import android.content.Context;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.im.message.content.FakeMsgContent;
import com.ss.android.ugc.aweme.im.messagelist.api.fake.message.FakeInlineMsgContent;
import com.ss.android.ugc.aweme.im.messagelist.api.fake.message.FakeInlineMsgTemplate;

import java.lang.ref.Reference;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;

public final class TryItFakeMessageProvider implements FakeMsgContent2 {

    /**
     * Candidate string resources; one is chosen at random for each fake message.
     */
    public final List<Integer> resIds = ListFactory
            .listOf(
                    new Integer[]{
                            2131832467,
                            2131832477,
                            2131832475,
                            2131832483,
                            2131832480,
                            2131832478,
                            2131832489,
                            2131832476,
                            2131832481
                    });

    @Override
    public Set<Integer> getBlockedTypes() {
        // Null rather than an empty set is returned for blocked types.
        return null;
    }

    @Override
    public int getPriority() {
        return 1;
    }

    @Override
    public int getPosition() {
        return 3;
    }

    @Override
    public int getType() {
        return 2;
    }

    @Override
    public boolean shouldIntercept(MsgWrapper msgWrapper) {
        // Never intercepts, so messages are not suppressed by this provider.
        return false;
    }

    @Override
    public void onInserted(MsgWrapper msgWrapper, ChatMessage2 chatMessage) {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public FakeMsgContent createFakeMessage(MsgWrapper msgWrapper) {
        int randomResId;
        RandomHolder random = RandomHolder.Default;
        // The index is drawn from the list size on each call, so repeated calls can return
        // different texts.
        int index = random.nextInt(this.resIds.size());
        randomResId = ((Number) ListProtector
                .get(this.resIds, index))
                .intValue();

        Reference weakRef = msgWrapper.contextRef;
        // The context is held by reference; if the reference is missing or already cleared, no
        // message is built and null is returned.
        if (weakRef != null) {
            Context context = (Context) weakRef.get();
            if (context != null) {
                ChatRuntime runtime = ChatRuntime.instance;

                // The chosen resource is filled with the literal placeholder token, so the text
                // keeps a marker that the inline template below refers to.
                String formattedText = runtime.getFormattedString(context, randomResId, new String[]{"{{s_tryIt}}"});

                Object[] formatArgs = new Object[0];

                // No format arguments are passed, so ViewUtils.format gets an empty array.
                String text = ViewUtils.format(formattedText, Arrays.copyOf(formatArgs, formatArgs.length));

                // The template key s_tryIt matches the placeholder inserted above, and its display
                // text comes from a separate string resource.
                FakeInlineMsgTemplate template = new FakeInlineMsgTemplate("s_tryIt", context.getString(2131832488), null, 0, null);

                FakeInlineMsgContent fakeInlineMsgContent = new FakeInlineMsgContent(4050, text, Collections.singletonList(template), null, 8, null);

                return fakeInlineMsgContent;
            }
        }
        return null;
    }
}
