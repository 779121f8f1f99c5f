/*
 * Creates each tab's custom view for the pager mediator when a leading tab is configured. Position
 * 0 gets its title from a string resource, and every other position i gets the name of category i.
 */
package app.ui;

import com.bytedance.effectcreatormobile.creatortiktok.makeup.MakeupPanelFragment;
import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.List;

public final class TabTitleBinder implements TabViewFactory {
    public final MakeupPanelFragment fragment;
    public final List<CategoryInfo2> categories;

    public TabTitleBinder(MakeupPanelFragment makeupPanelFragment, List<CategoryInfo2> list) {
        this.fragment = makeupPanelFragment;
        this.categories = list;
    }

    public final void bindTabTitle(FaceStretchCallback faceStretchCallback, int i) {
        // Only the title differs at position 0: category 0 is still the page shown there, since
        // the adapter is built from the same list, so both stay the same length.
        MakeupPanelFragment makeupPanelFragment = this.fragment;
        // The first tab takes its title from a string resource.
        String string = i == 0 ? makeupPanelFragment.getString(2131821098) : ((CategoryInfo2) ListProtector.get(this.categories, i)).name;
        faceStretchCallback.setCustomView(makeupPanelFragment.createTabView(string));
    }
}
