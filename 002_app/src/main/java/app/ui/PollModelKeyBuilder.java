/*
 * Builds a key string from the canonical name of ILiveNormalPollViewModel followed by an integer.
 * For example, 3 gives com.bytedance.android.live.poll.ILiveNormalPollViewModel3.
 */
package app.ui;

import com.bytedance.android.live.poll.ILiveNormalPollViewModel;

public final class PollModelKeyBuilder {
    public static String buildPollModelKey(Integer num) {
        int i;
        // A null argument is treated as 0, so null and 0 yield the same key.
        if (num == null) {
            i = 0;
        } else {
            i = num.intValue();
        }
        // The pooled builder is given back by toStringAndRelease and must not be touched after
        // that call.
        StringBuilder builder = StringBuilderUtils.acquire();
        builder.append(ILiveNormalPollViewModel.class.getCanonicalName());
        builder.append(i);
        return StringBuilderUtils.toStringAndRelease(builder);
    }
}
