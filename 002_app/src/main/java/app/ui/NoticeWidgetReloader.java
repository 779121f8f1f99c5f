/*
 * Callback that calls refresh on the captured notice widget and returns Unit, just as
 * NoticeWidgetRefresher does.
 */
package app.ui;

import com.ss.android.ugc.aweme.inbox.widget.multi.NoticeWidget;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NoticeWidgetReloader extends LambdaBase implements Function0 {
    public final NoticeWidget widget;

    public NoticeWidgetReloader(NoticeWidget widget) {
        super(0);
        this.widget = widget;
    }


    @Override
    public final Object invoke() {
        widget.refresh();
        return Unit.INSTANCE;
    }
}
