/*
 * Shows the batch-replace snack bar in the guide widget's container, scoped to the activity
 * derived from the widget's context.
 */
package app.ui;

import android.widget.FrameLayout;

import com.ss.android.ugc.gamora.editor.music.batchreplace.BatchReplaceBannerServiceImpl;
import com.ss.android.ugc.profile.business.profile.popup.BaseMyProfileGuideWidget;
import com.ss.android.ugc.profile.business.profile.popup.MyProfileGuideWidgetV2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BatchReplaceSnackBarShower extends LambdaBase implements Function0 {
  public final MyProfileGuideWidgetV2 widget;

  public BatchReplaceSnackBarShower(MyProfileGuideWidgetV2 widget) {
    super(0);
    this.widget = widget;
  }

  @Override
  public final Object invoke() {
    BaseMyProfileGuideWidget widget = this.widget;
    FrameLayout containerLayout = widget.getContainerLayout();
    // The scope is taken straight from the widget's context rather than from a resolved activity.
    // This shower never calls shouldShowBatchReplaceSnackBar itself; that check lives in
    // BatchReplaceSnackBarCheck.
    BatchReplaceBannerServiceImpl.getInstance().showBatchReplaceSnackBar(containerLayout,
        ActivityScopeProvider.getScope(ContextProvider2.getContext(widget)));
    return Unit.INSTANCE;
  }
}
