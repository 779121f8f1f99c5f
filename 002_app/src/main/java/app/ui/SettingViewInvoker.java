/*
 * One-argument Kotlin function that, when invoked, forwards the stored key, index and layout type
 * to the presenter's current view as a layout change. The view is read at invoke time rather than
 * at construction. Without a view the call does nothing, and Unit is returned either way.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.common.setting.MultiLiveSettingDialogContract$AbsView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SettingViewInvoker extends LambdaBase implements Function1 {
    public final MultiLiveSettingPresenter presenter;
    public final String key;
    public final int index;
    public final LayoutType2 layoutType;

    public SettingViewInvoker(MultiLiveSettingPresenter multiLiveSettingPresenter, String str, int i, LayoutType2 layoutType2) {
        super(1);
        this.presenter = multiLiveSettingPresenter;
        this.key = str;
        this.index = i;
        this.layoutType = layoutType2;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // the argument is ignored, the presenter's current view is used
        MultiLiveSettingDialogContract$AbsView view = this.presenter.view;
        // The null check covers a presenter whose view is not attached at the moment of
        // invocation.
        if (view != null) {
            view.onLayoutChanged(this.key, this.index, this.layoutType);
        }
        return Unit.INSTANCE;
    }
}
