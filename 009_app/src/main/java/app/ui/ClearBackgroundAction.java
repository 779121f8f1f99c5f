/*
 * Callback that clears the background of the view captured at construction. If the binder
 * currently has a recyclerView, it also posts a ClearListRunnable for that list.
 */
package app.ui;

import android.view.View;

import com.bytedance.bpea.transmit.hook.HandlerHook;

import X._02pH;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ClearBackgroundAction extends _02pH implements Function1<View, Unit> {

    public final View view;
    public final SearchFragmentBinder binder;

    public ClearBackgroundAction(View v, SearchFragmentBinder binder) {
        super(1);
        this.view = v;
        this.binder = binder;
    }

    @Override
    public Unit invoke(View v) {
        view.setBackground(null);
        PowerListView list = binder.recyclerView;
        // With no list bound, only the background is cleared and nothing is posted.
        if (list == null) return Unit.INSTANCE;
        HandlerHook.viewPost(list, new ClearListRunnable(list));
        return Unit.INSTANCE;
    }
}
