/*
 * Hands style-reuse work to the external service's async runner. The constructor captures a
 * context and four strings. invoke passes all five to a new AsyncStyleReuseCallback under a task
 * name and returns Unit without waiting for the work.
 */
package app.ui;

import android.content.Context;
import android.text.TextUtils;

import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.services.IExternalService;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AsyncStyleReuseTask extends LambdaBase implements Function0 {
    public final Context context;
    public final String extraOne;
    public final String extraTwo;
    public final String styleName;
    public final String styleSource;

    public AsyncStyleReuseTask(Context context, String styleName, String styleSource,
            String extraOne, String extraTwo) {
        super(0);
        this.styleName = styleName;
        this.styleSource = styleSource;
        this.context = context;
        this.extraOne = extraOne;
        this.extraTwo = extraTwo;
    }

    @Override
    public final Object invoke() {
        Object service = ServiceManager.get().getService(IExternalService.class);
        // TextUtils.isEmpty is true for both null and "", so either case falls back to the task
        // name "reuse_style". The callback still receives the original styleName unchanged.
        String taskName = TextUtils.isEmpty(styleName) ? "reuse_style" : styleName;
        ((IExternalService) service).asyncService(
                taskName,
                new AsyncStyleReuseCallback(context, styleName, styleSource, extraOne, extraTwo));
        return Unit.INSTANCE;
    }
}
