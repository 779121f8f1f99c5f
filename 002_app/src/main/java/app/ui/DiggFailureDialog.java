/*
 * Function that ignores its argument, shows a toast with a fixed string resource in the view
 * model's context, and returns Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.assem.digg.VideoDiggVM;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import online.lihon.tiktok.R;

public final class DiggFailureDialog extends Lambda implements Function1 {
    public final VideoDiggVM this$0;

    public DiggFailureDialog(VideoDiggVM videoDiggVM) {
        super(1);
        this.this$0 = videoDiggVM;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The context is fetched from the view model each time invoke runs, not captured at
        // construction.
        ToastBuilder3 toastBuilder3 = new ToastBuilder3(this.this$0.getContext());
        toastBuilder3.setMessage(R.string.h5w);
        toastBuilder3.show();
        return Unit.INSTANCE;
    }
}
