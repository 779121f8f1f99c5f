package app.ui;

import android.view.View;
import android.view.ViewTreeObserver;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ScrollChangedDisposer implements EventHandler {
    public final Function0<Unit> callback;
    public final View view;
    public final ViewTreeObserver.OnScrollChangedListener scrollListener;

    public ScrollChangedDisposer(Function0 function0, View view, SkylightScrollListener skylightScrollListener) {
        this.callback = function0;
        this.view = view;
        this.scrollListener = skylightScrollListener;
    }

    @Override
    public final void onEvent(Event event) {
        this.callback.invoke();
        ViewTreeObserver viewTreeObserver = this.view.getViewTreeObserver();
        if (viewTreeObserver != null) {
            ViewTreeObserver.OnScrollChangedListener onScrollChangedListener = this.scrollListener;
            viewTreeObserver.removeOnScrollChangedListener(onScrollChangedListener);
            ListenerHelper.addListener(viewTreeObserver, onScrollChangedListener, ViewTreeObserver.OnScrollChangedListener.class);
        }
    }
}
