/*
 * Forwards each Aweme it receives to the fragment of the host's current AwemeListHolder, and
 * always returns Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AwemeDispatcher extends Lambda implements Function1 {
    public final LifecycleOwnerDelegate host;

    public AwemeDispatcher(final LifecycleOwnerDelegate host) {
        super(1);
        this.host = host;
    }

    @Override
    public final Object invoke(final Object o) {
        final Aweme aweme = (Aweme) o;
        final AwemeListHolder holder = this.host.holder;
        // The holder is read at each call, so an Aweme that arrives while the host has no holder
        // is dropped, not queued.
        if (holder != null) {
            holder.fragment.onAwemeChanged(aweme);
        }
        return Unit.INSTANCE;
    }
}
