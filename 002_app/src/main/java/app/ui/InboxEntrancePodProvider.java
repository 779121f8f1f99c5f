/*
 * A no-argument function bound to one InboxEntrancePod; each invoke calls the pod's
 * getEntranceInfo anew rather than keeping an earlier result.
 */
package app.ui;

import com.ss.android.ugc.aweme.inbox.widget.multi.InboxEntrancePod;

import kotlin.jvm.functions.Function0;

public final class InboxEntrancePodProvider extends LambdaBase implements Function0 {
    public final InboxEntrancePod pod;

    public InboxEntrancePodProvider(InboxEntrancePod inboxEntrancePod) {
        super(0);
        this.pod = inboxEntrancePod;
    }

    @Override
    public final Object invoke() {
        return this.pod.getEntranceInfo();
    }
}
