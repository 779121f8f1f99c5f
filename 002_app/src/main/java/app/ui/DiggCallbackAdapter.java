/*
 * Task wrapper that, when run, calls performDigg on the captured VideoDiggVM and passes it the
 * callback that takes a Boolean and an Aweme.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.assem.digg.VideoDiggVM;
import com.ss.android.ugc.aweme.feed.model.Aweme;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DiggCallbackAdapter implements ActionTask2 {
    public final Function2<Boolean, Aweme, Unit> $callback;
    public final VideoDiggVM this$0;

    public DiggCallbackAdapter(VideoDiggVM videoDiggVM, Function2<? super Boolean, ? super Aweme, Unit> function2) {
        this.this$0 = videoDiggVM;
        this.$callback = (Function2<Boolean, Aweme, Unit>) function2;
    }

    @Override
    public final void run() {
        this.this$0.performDigg(this.$callback);
    }

    @Override
    public final void cancel() {
    }
}
