/*
 * Callback that calls refresh on the captured notice widget and returns Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.inbox.widget.multi.NoticeWidget;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NoticeWidgetRefresher extends LambdaBase implements Function0 {
    public final NoticeWidget widget;

    public NoticeWidgetRefresher(NoticeWidget widget) {
        super(0);
        this.widget = widget;
    }


    @Override
    public final Object invoke() {
        widget.refresh();
        return Unit.INSTANCE;
    }
}
