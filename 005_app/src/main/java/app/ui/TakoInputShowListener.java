/*
 * Show listener for the tako input assem: each onShow increments the assem's showCount and then
 * calls logInputShow, and hide events are ignored.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.pages.visualsearch.smartsearch.titlepanel.leaf.tako.assem.SmartSearchTakoInputAssemNew;

public final class TakoInputShowListener implements ShowListener {
    public final SmartSearchTakoInputAssemNew assem;

    public TakoInputShowListener(SmartSearchTakoInputAssemNew sstian) {
        this.assem = sstian;
    }

    @Override
    public final void onHide(HideReason reason) {
    }

    @Override
    public final void onShow() {
        SmartSearchTakoInputAssemNew sstian = this.assem;
        sstian.showCount++;
        sstian.logInputShow();
    }
}
