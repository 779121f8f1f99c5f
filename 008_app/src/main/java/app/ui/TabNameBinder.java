/*
 * Creates each tab's custom view for the pager mediator when there is no leading tab, titling tab
 * i with the name of category i.
 */
package app.ui;

import com.bytedance.effectcreatormobile.creatortiktok.makeup.MakeupPanelFragment;
import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.List;

public final class TabNameBinder implements TabViewFactory {

    public final MakeupPanelFragment fragment;

    public final List<CategoryInfo2> categories;

    public TabNameBinder(MakeupPanelFragment makeupPanelFragment, List<CategoryInfo2> list) {
        this.fragment = makeupPanelFragment;
        this.categories = list;
    }

    public final void bindTabTitle(FaceStretchCallback faceStretchCallback, int i) {
        // The position indexes the same list the pager adapter was built from, so both must keep
        // the same order and length.
        faceStretchCallback.setCustomView(this.fragment.createTabView(((CategoryInfo2) ListProtector.get(this.categories, i)).name));
    }
}
