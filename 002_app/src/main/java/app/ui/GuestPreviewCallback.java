/*
 * Two-argument callback that shows the go-live preview dialog with the given id and layout type,
 * but only while the presenter still has a view.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.guest.MultiGuestV3GuestPresenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * 游客预览回调：视图仍存在时弹出开播预览对话框
 */
public final class GuestPreviewCallback extends LambdaBase implements Function2 {
    
    public final MultiGuestV3GuestPresenter presenter;
    
    public GuestPreviewCallback(MultiGuestV3GuestPresenter presenter) {
        super(2);
        this.presenter = presenter;
    }
    
    @Override
    public final Object invoke(Object o, Object o1) {
        var innerBid = (Long) o;
        // The first argument is cast to Long, and the second to Number and narrowed with intValue,
        // so arguments of other types throw ClassCastException.
        int layoutType = ((Number) o1).intValue();
        if (presenter.mView != null) {
            presenter.showGoLivePreviewDialog(innerBid, layoutType);
        }
        return Unit.INSTANCE;
    }
}
