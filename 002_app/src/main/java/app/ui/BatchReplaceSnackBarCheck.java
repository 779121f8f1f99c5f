/*
 * Reports whether the batch-replace snack bar should be shown by asking the batch-replace banner
 * singleton directly, without the service manager, and boxes its answer as a Boolean.
 */
package app.ui;

import com.ss.android.ugc.gamora.editor.music.batchreplace.BatchReplaceBannerServiceImpl;
import com.ss.android.ugc.profile.business.profile.popup.MyProfileGuideWidgetV2;

import kotlin.jvm.functions.Function0;

public final class BatchReplaceSnackBarCheck extends LambdaBase implements Function0 {
  public final MyProfileGuideWidgetV2 widget;

  public BatchReplaceSnackBarCheck(MyProfileGuideWidgetV2 widget) {
    super(0);
    this.widget = widget;
  }

  @Override
  public final Object invoke() {
    return Boolean.valueOf(BatchReplaceBannerServiceImpl.getInstance().shouldShowBatchReplaceSnackBar());
  }
}
