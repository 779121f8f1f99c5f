/*
 * Clickable text span that closes its guide banner and opens the download control settings screen
 * with the current setting. It also styles its own text: the colour comes from a theme attribute
 * resolved against the widget's host activity, the underline is removed and an icon typeface is
 * applied. Both paths reach the host activity through ContextProvider2 from the widget.
 */
package app.ui;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.ss.android.ugc.profile.business.profile.popup.BaseMyProfileGuideWidget;
import com.ss.android.ugc.profile.business.profile.popup.MyProfileGuideWidgetV2;
import com.ss.android.ugc.profile.platform.framework.aweme.profile.viewmodel.MyProfileGuideState;

import online.lihon.tiktok.R;

public final class DownloadSettingSpan extends ClickableSpan {
   public final BannerBuilder owner;
   public final BaseMyProfileGuideWidget widget;
   public final MyProfileGuideState state;

   public DownloadSettingSpan(BannerBuilder owner, MyProfileGuideWidgetV2 widget, MyProfileGuideState state) {
      super();
      this.owner = owner;
      this.widget = widget;
      this.state = state;
   }

   @Override
   public final void onClick(View view) {
      this.owner.dismiss();
      HttpClient client = HttpClient.INSTANCE;
      BaseMyProfileGuideWidget guideWidget = this.widget;
      // getClass() throws NullPointerException here if widget is null, before the activity lookup
      // runs.
      guideWidget.getClass();
      HostActivity activity = ContextProvider2.getHostActivity(guideWidget);
      Integer currentSetting = this.state.getCurrentDownloadSetting();
      int setting;
      // A missing current setting is passed as -1; for example, a state with no setting known
      // leads to startDownloadControlSettingActivity(activity, -1).
      if(currentSetting != null) {
         setting = currentSetting.intValue();
      } else {
         setting = -1;
      }

      client.startDownloadControlSettingActivity(activity, setting);
   }

   /**
    * super.updateDrawState is not called, so the ClickableSpan default link colour and underline
    * never apply; only the settings below shape the text.
    */
   @Override
   public final void updateDrawState(TextPaint paint) {
      BaseMyProfileGuideWidget guideWidget = this.widget;
      guideWidget.getClass();
      int color = DarkModeChecker.resolveColor(R.attr.a0r, ContextProvider2.getHostActivity(guideWidget));
      paint.setColor(color);
      paint.setUnderlineText(false);
      // A fresh IconTypeface is built on every draw-state update, and only its resulting Typeface
      // is kept on the paint.
      IconTypeface typeface = new IconTypeface();
      typeface.applyStyle(82);
      paint.setTypeface(typeface.getTypeface());
   }
}
