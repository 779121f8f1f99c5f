/*
 * View-side contract for the animation resource list: selecting, applying and clearing items,
 * reporting progress and refreshing the item data.
 */
package app.ui;

import com.ss.ugc.android.editor.base.resource.ResourceItem;

import kotlin.jvm.functions.Function1;

public interface VideoAnimPanelView {

    void selectItem(ResourceItem animItem, int index);

    void updateProgress(float progress);

    void applyItem(ResourceItem animItem);

    void clearSelection();

    int indexOfItem(ResourceItem resourceItem);

    void notifyDataChanged();

    void updateItems(Function1<? super DialogState4, DialogState4> function1);
}
