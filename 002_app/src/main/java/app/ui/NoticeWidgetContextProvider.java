/*
 * Maps the notice widget's context to its host activity and returns what ActivityResolver3.from
 * gives for it, or null when the widget has no context or no activity is found for it.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.inbox.widget.multi.NoticeWidget;

import kotlin.jvm.functions.Function0;

public final class NoticeWidgetContextProvider extends LambdaBase implements Function0 {
    public final NoticeWidget widget;

    public NoticeWidgetContextProvider(NoticeWidget widget) {
        super(0);
        this.widget = widget;
    }


    @Override
    public final Object invoke() {
        Context context = widget.getWidgetContext();
        if (context != null) {
            HostActivity activity = ActivityResolver.findActivity(context);
            if (activity != null) {
                return ActivityResolver3.from(activity);
            }
        }
        return null;
    }
}
