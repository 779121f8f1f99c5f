/*
 * Builds a new OfficialIconListPresenter around the official icon list fragment each time it is
 * invoked.
 */
package app.ui;

import com.bytedance.effectcreatormobile.effectimgcreator.album.offical.OfficialIconListFragment;

import kotlin.jvm.functions.Function0;

public final class OfficialIconListPresenterFactory extends Lambda implements Function0<OfficialIconListPresenter> {
    public final OfficialIconListFragment this$0;

    @Override
    public final OfficialIconListPresenter invoke() {
        // The presenter gets the fragment itself, so it holds a reference to the fragment for as
        // long as the presenter lives.
        return new OfficialIconListPresenter(this.this$0);
    }

    public OfficialIconListPresenterFactory(OfficialIconListFragment officialIconListFragment) {
        super(0);
        this.this$0 = officialIconListFragment;
    }
}
