/*
 * Preloads templates for the nimble top-1 cards in a list of items. It finds the template pool
 * view model through the fragment and asks it to preload each card's layout with that card's data.
 * Items of other types are skipped. When no pool view model is found, nothing is preloaded.
 */
package app.ui;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.search.pages.result.nimble.v2.preload.Top1NimbleTemplateContextPoolVM;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SendCarryInDataAction extends LambdaBase implements Function0<Unit> {
    public final Context context;
    public final Fragment fragment;
    public final ScopeHandle holder;
    public final List<ListItem2> items;

    public SendCarryInDataAction(Fragment fragment, List<? extends ListItem2> list, ScopeHandle scopeHandle, Context context) {
        super(0);
        this.fragment = fragment;
        this.items = (List<ListItem2>) list;
        this.holder = scopeHandle;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        boolean preloadEnabled = Top1NimbleTemplateContextPoolVM.preloadEnabled;
        Top1NimbleTemplateContextPoolVM poolVm = NimblePoolVMLocator.fromFragment(this.fragment);
        if (poolVm != null) {
            List<ListItem2> list = this.items;
            Context context = this.context;
            for (ListItem2 item : list) {
                if (item instanceof Top1NimbleCardItem) {
                    // Each preload runs in its own try block. A failure on one card is caught and
                    // the loop continues with the rest, and the caught result is not returned.
                    try {
                        Map data = ((Top1NimbleCardItem) item).getData();
                        poolVm.preloadTemplate(context, ((Top1NimbleCardItem) item).layoutName, data);
                        Result2.constructor_impl(Unit.INSTANCE);
                    } catch (Throwable th) {
                        Result2.constructor_impl(new ResultFailure(th));
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
