/*
 * Base for markdown cards that hold several documents. It fixes the layout and attaches a click
 * listener in setupView, and after the shared bind it shows or hides the document content view.
 */
package com.ss.android.ugc.aweme.search.pages.result.pov.ui.multisummary;

import app.ui.AssemUtils;
import app.ui.DocChecker;
import app.ui.IntegratedCardFlag;
import app.ui.LazyFactory;
import app.ui.LazyValue;
import app.ui.MarkDownDocState;
import app.ui.MarkDownMultiDocContentFinder;
import app.ui.ViewClickListener;
import app.ui.ViewVisibility2;

import android.view.View;

import online.lihon.tiktok.R;

public abstract class SearchMarkDownWithMultiDocBaseAssem extends SearchMultiSummaryBaseAssem<MarkDownDocState> {
    /**
     * Looks up the content view on first access and reuses that value afterwards.
     */
    public final LazyValue contentViewLazy = LazyFactory.lazy(new MarkDownMultiDocContentFinder(this));

    @Override
    public final void setupView(View view) {
        AssemUtils.attach(this, null, new ViewClickListener(this));
    }

    @Override
    public final void onBind(MarkDownDocState markDownDocState) {
        super.onBind(markDownDocState);
        boolean isEnabled = IntegratedCardFlag.isEnabled();
        // When the flag is off, visibility and top spacing are left as the layout set them.
        if (isEnabled) {
            LazyValue lazyValue = this.contentViewLazy;
            if (DocChecker.hasDocs(markDownDocState)) {
                // Showing docs restores the subclass's top padding on the list; hiding them sets
                // that padding to zero.
                ViewVisibility2.show((View) lazyValue.getValue());
                updateTopSpacing(true);
            } else {
                ViewVisibility2.hide((View) lazyValue.getValue());
                updateTopSpacing(false);
            }
        }
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.f5a;
    }
}
