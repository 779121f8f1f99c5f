/*
 * Click handler that requests the fragment's next page, whatever view was clicked.
 */
package app.ui;

import android.view.View;

import com.bytedance.effectcreatormobile.creatortiktok.makeup.MakeupPageFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MakeupPageRefreshAction extends Lambda implements Function1<View, Unit> {
    public final MakeupPageFragment fragment;

    @Override
    public final Unit invoke(View view) {
        // The clicked view is ignored. Unlike the load-more action, this handler makes no gate,
        // loading or has-more check.
        this.fragment.loadNextPage();
        return Unit.INSTANCE;
    }

    public MakeupPageRefreshAction(MakeupPageFragment makeupPageFragment) {
        super(1);
        this.fragment = makeupPageFragment;
    }
}
