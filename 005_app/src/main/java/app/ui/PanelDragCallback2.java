/*
 * Drag callback for the smart search title panel list: slide offsets are ignored, and when the
 * state becomes 3 it emits onExpanded on the root view model's event bus.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.search.pages.visualsearch.smartsearch.titlepanel.component.SmartSearchTitlePanelListAssem;

import kotlin.Unit;

public final class PanelDragCallback2 extends BaseCommentCell2 {
    public final SmartSearchTitlePanelListAssem assem;

    public PanelDragCallback2(SmartSearchTitlePanelListAssem smartSearchTitlePanelListAssem) {
        this.assem = smartSearchTitlePanelListAssem;
    }

    @Override
    public final void onSlide(View view, float f) {
    }

    @Override
    public final void onStateChanged(int i, View view) {
        PanelEventBus eventBus;
        // Every other state code is ignored, and nothing is emitted while the root view model has
        // no event bus.
        if (i == 3 && (eventBus = this.assem.getRootVM().eventBus) != null) {
            eventBus.onExpanded.emit(Unit.INSTANCE);
        }
    }
}
