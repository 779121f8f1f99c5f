/*
 * Click handler that opens the search input sheet. It finds a FragmentManager from the anchor view
 * and the host resolved from the context, and stops if there is none. It then shows the lazily
 * created sheet under the tag SearchWholePageInputSheet and tells the sheet state that it was
 * shown and that its input opened, in that order.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.bytedance.tux.input.TuxTextView;
import com.bytedance.tux.sheet.sheet.TuxSheet;
import com.ss.android.ugc.aweme.search.common.utils.SAFHelper;

public final class SearchInputSheetClickListener implements View.OnClickListener {
    public final LazyValue<SearchInputSheetState> dataHolder;
    public final Context context;
    public final LazyValue<TuxSheet> sheetHolder;
    public final TuxTextView anchorView;

    @Override
    public final void onClick(View view) {
        SAFHelper helper = SAFHelper.INSTANCE;
        TuxTextView anchor = this.anchorView;
        Context context = this.context;
        HostActivity activity = ContextUtils.resolveHost(context);

        FragmentManager fm = helper.findFragmentManager(anchor, activity);
        if (fm == null) {
            return;
        }

        LazyValue<TuxSheet> sheetHolder = this.sheetHolder;

        LazyValue<SearchInputSheetState> dataHolder = this.dataHolder;
        // The sheet is cast to DialogFragment. A null value skips show, but the state callbacks
        // below still run.
        DialogFragment dialogFrag = (DialogFragment) sheetHolder.getValue();

        if (dialogFrag != null) {
            dialogFrag.show(fm, "SearchWholePageInputSheet");
        }

        dataHolder.getValue().onShown();
        dataHolder.getValue().onInputOpened();
    }

    public SearchInputSheetClickListener(TuxTextView anchorView, Context context, LazyValue<? extends TuxSheet> sheetHolder, LazyValue<SearchInputSheetState> dataHolder) {
        this.anchorView = anchorView;
        this.context = context;
        // Unchecked cast of the wildcard holder; this class only reads it through getValue.
        this.sheetHolder = (LazyValue<TuxSheet>) sheetHolder;
        this.dataHolder = dataHolder;
    }
}
