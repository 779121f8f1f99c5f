/*
 * Builds and queues a download-prompt banner only when the widget holds a download prompt. The
 * content text ends in a clickable DownloadSettingSpan. A private-setting write records the
 * prompt, and a popup request is enqueued whose callback gets the builder and an initially empty
 * view holder.
 */
package app.ui;

import android.text.SpannableString;
import android.view.View;

import com.bytedance.poplayer.core.PopupManager;
import com.ss.android.ugc.profile.business.profile.popup.MyProfileGuideWidgetV2;
import com.ss.android.ugc.profile.platform.framework.aweme.profile.viewmodel.MyProfileGuideState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.b0;

public final class DownloadPromptPopup extends LambdaBase implements Function0 {
  public final MyProfileGuideWidgetV2 widget;
  public final MyProfileGuideState state;

  public DownloadPromptPopup(MyProfileGuideWidgetV2 widget, MyProfileGuideState state) {
    super(0);
    this.widget = widget;
    this.state = state;
  }

  @Override
  public final Object invoke() {
    if (this.widget.getDownloadPrompt() != null) {
      MyProfileGuideWidgetV2 widget = this.widget;
      MyProfileGuideState state = this.state;
      BannerBuilder bannerBuilder = (new BannerPopupFactory(
            widget.getContainerLayout(), false)).builder;
      // The full text and the link text are separate string resources, and the link text is
      // searched for inside the full text to place the span.
      String text = ContextProvider2.getContext(widget).getString(2131846482);
      String linkContent = ContextProvider2.getContext(widget).getString(2131846483);
      IconDrawableBuilder iconBuilder = new IconDrawableBuilder();
      iconBuilder.iconRes = online.lihon.tiktok.R.drawable.d39;
      bannerBuilder.setIcon(iconBuilder);
      bannerBuilder.setTitleRes(2131846482);
      ObjectRef<View> view = new ObjectRef<>();
      SpannableString spannableString = new SpannableString(text);
      DownloadSettingSpan downloadSettingSpan = new DownloadSettingSpan(bannerBuilder, widget, state);
      // The link covers the text from the link content to the end; without a match it stays empty
      int linkStart = b0.LJJJJ(text, linkContent, 0, false, 6);
      if (linkStart < 0)
        linkStart = text.length();
      try {
        // The value 17 is Spanned.SPAN_INCLUSIVE_EXCLUSIVE, so text inserted at the link start
        // joins the link. Any exception from setSpan is swallowed, and the content then carries no
        // link.
        spannableString.setSpan(downloadSettingSpan, linkStart, text.length(), 17);
      } catch (Throwable throwable) {}
      bannerBuilder.config.content = spannableString;
      // The setting write runs independently of the popup request. Its success goes to
      // DownloadPromptAccept and its failure to DownloadPromptReject.
      HttpClient.INSTANCE
        .setPrivateSettingItem("download_prompt", 1).subscribe(DownloadPromptAccept.INSTANCE,
          DownloadPromptReject.INSTANCE);
      PopupRequest downloadPromptRequest = new PopupRequest(
          ActivityScopeProvider.getScope(ContextProvider2.getContext(widget)),
          new PopupCallback(view, bannerBuilder));
      PopupManager.enqueue(downloadPromptRequest, true);
    }
    return Unit.INSTANCE;
  }
}
