/*
 * Describes the duet button shown in a share panel for one Aweme, supplying its title, icons,
 * enabled state and click handling through the ShareItem callbacks. enable() combines author,
 * visibility, region guide, commerce music, awemeType and HDR checks. The same result feeds
 * getDisabledReason, the click and show logs and the ad events. A click first logs, then must pass
 * PromotePlanChecker. After that it either shows a toast for awemeType 150 or starts the duet
 * flow. The impressed flag is the only mutable state.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.ss.android.ugc.aweme.commercialize.media.api.service.ICommerceMediaService;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.DuetHelperKt;
import com.ss.android.ugc.aweme.feed.model.Video;
import com.ss.android.ugc.aweme.feed.model.VideoUrlModel;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.services.IExternalService;
import com.ss.android.ugc.aweme.share.base.model.BaseSharePackage;

import java.util.List;

import online.lihon.tiktok.R;

public final class DuetSharePanelItem implements ShareItem {
   public final Aweme aweme;
   public final String enterFrom;
   public final String enterMethod;
   /**
    * Set on the first reportPanelShow call and never cleared, not even by onRecycle.
    */
   public boolean impressed;
   public static final int DEFAULT_INDEX = 0;

   public DuetSharePanelItem(Aweme aweme, String enterFrom, String enterMethod) {
      this.aweme = aweme;
      this.enterFrom = enterFrom;
      this.enterMethod = enterMethod;
   }

   @Override
   public ShareItemType getItemType() {
      return ShareItemType.ShareButton;
   }

   @Override
   public boolean isVisible() {
      return true;
   }

   @Override
   public int getDisabledReason() {
      // Returns 1 when enable() is false and 0 otherwise. Each call recomputes enable() with all
      // its service lookups.
      return !this.enable() ? 1 : 0;
   }

   @Override
   public boolean needsLogin() {
      return false;
   }

   @Override
   public ShareItemStyle getStyle() {
      return ShareItemStyle.NORMAL;
   }

   @Override
   public float getIconAlpha() {
      return -1.0F;
   }

   @Override
   public int getTitleResId() {
      // Chooses between two title strings by the showDuetWithReact flag from the external AV
      // settings config, which is read on each call.
      return ServiceManager.get().getService(IExternalService.class).configService().avsettingsConfig().showDuetWithReact() ? 2131833284 : 2131833268;
   }

   @Override
   public int getIconRes() {
      return R.raw.icon_duet_fill;
   }

   @Override
   public int getIconResSmall() {
      return R.raw.icon_2pt_duet;
   }

   @Override
   public Integer getIconTintResId() {
      return null;
   }

   @Override
   public Integer getDescResId() {
      return null;
   }

   @Override
   public Integer getDisabledReasonRes() {
      return null;
   }

   @Override
   public boolean isPinned() {
      return false;
   }

   @Override
   public boolean isRecommended() {
      return false;
   }

   @Override
   public boolean isClickable() {
      return true;
   }

   @Override
   public boolean enable() {
      // The first five inputs go to setGrayForDuet, while awemeType 150 and an HDR play address
      // each disable the item on their own.
      boolean canStitchWhenUploading = AwemeAuthorCheck.isAuthor(this.aweme);
      boolean curUserVisible = AwemeDisplayUtils.isCurrentUserVisible(this.aweme);
      // True only inside the target region while the stored guide value is false.
      boolean showPublishGuide = CountryCodeProvider.isTargetRegion() && !(Boolean)GuideStateHolder.INSTANCE.getStore().getValue();
      boolean isMusicSupportCommerce = ServiceManager.get().getService(ICommerceMediaService.class).isCommerceMusic(this.aweme.getMusic());
      boolean isDuetForbidden = this.aweme.getAwemeType() == 150;
      Video video = this.aweme.getVideo();
      VideoUrlModel playAddr;
      boolean haveHdr;
      // A missing video or play address counts as no HDR, so it does not disable the item.
      if (video != null && (playAddr = video.getPlayAddr()) != null) {
         haveHdr = playAddr.isHaveHdr();
      } else {
         haveHdr = false;
      }

      // Enabled only when all three hold. For example, a non-gray video whose type is not 150 and
      // that has no HDR is enabled, while any HDR video is not.
      return !DuetHelperKt.setGrayForDuet(this.aweme, canStitchWhenUploading, curUserVisible, showPublishGuide, isMusicSupportCommerce) && !isDuetForbidden && !haveHdr;
   }

   @Override
   public void bindTitleView(TextView textView) {
      ShareItemDefaults.bindTitleView(this, textView);
   }

   @Override
   public int getPriority(ChannelLayoutParams layoutParams) {
      return ShareItemDefaults.getPriority(layoutParams);
   }

   @Override
   public int getWeight() {
      return 0;
   }

    @Override
    public void onItemClick(Context context, BaseSharePackage sharePackage) {
        Aweme aweme = this.aweme;
        // The click is logged before any check, with the current enable() result, so clicks on
        // disabled items are recorded too.
        ShareUtils.logDuetClick(this.enterFrom, "share_panel", null, this.enable(), aweme);
        // Nothing more happens when PromotePlanChecker refuses.
        if (PromotePlanChecker.canProceed(context, this.aweme, this.enterFrom)) {
            // For awemeType 150 no duet is started; the same message string is shown through one
            // of two toast paths.
            if (this.aweme.getAwemeType() == 150) {
                // With network, the toast is attached to the last fragment of a HostActivity. Any
                // missing link in that chain shows nothing.
                if (NetworkStatus2.isAvailable()) {
                    Activity activity = ContextUtils.getActivity(context);
                    if (activity instanceof HostActivity) {
                        HostActivity hostActivity = (HostActivity)activity;
                        if (hostActivity != null) {
                            FragmentManager fragmentManager = hostActivity.getSupportFragmentManager();
                            if (fragmentManager != null) {
                                List<Fragment> fragments = fragmentManager.getFragments();
                                if (fragments != null) {
                                    Fragment fragment = ListUtils3.lastOrNull(fragments);
                                    if (fragment != null) {
                                        ToastBuilder4 toast = new ToastBuilder4(fragment);
                                        toast.setText(context.getString(2131846305));
                                        toast.show();
                                    }
                                }

                            }
                        }
                    }
                } else {
                    // Without network, the toast is built directly on the context.
                    ToastBuilder3 toast = new ToastBuilder3(context);
                    toast.setText(context.getString(2131846305));
                    toast.show();
                }
            } else {
                // An enabled ad sends a draw_ad otherclick event tagged duet/refer before the duet
                // step.
                if (this.aweme.isAd() && this.enable()) {
                    EventBuilder event = EventBuilderFactory.create("draw_ad", "otherclick", this.aweme.getAwemeRawAd());
                    event.appendParam("duet", "refer");
                    event.send();
                }

                // Subscriber-only videos can only be dueted by their author.
                if (!this.aweme.isSubOnlyVideo() || AwemeAuthorCheck.isAuthor(this.aweme)) {
                    ShareUtils.startDuet(context, this.aweme, this.enterMethod, this.enterFrom, "share_panel", null, false, true);
                }
            }

        }
    }

   @Override
   public void onBindView(View view, BaseSharePackage sharePackage) {
      // Binding, showing and launching reuse ShareItemDefaults, while onHide, onLongPress,
      // onRecycle and setListener do nothing.
      ShareItemDefaults.onBindView(this, view, sharePackage);
   }

   @Override
   public void onHide(View view, BaseSharePackage sharePackage) {
   }

   @Override
   public void onLaunch(Context context, BaseSharePackage sharePackage) {
      ShareItemDefaults.onLaunch(context, sharePackage, this);
   }

   @Override
   public void onLongPress(Context context, BaseSharePackage sharePackage) {
   }

   @Override
   public void onRecycle() {
   }

   @Override
   public void onShow(View view, BaseSharePackage sharePackage) {
      ShareItemDefaults.onShow(this, view, sharePackage);
   }

   @Override
   public int getHideDelay() {
      return 100;
   }

   @Override
   public String getSubtitle() {
      return "";
   }

   @Override
   public String getDesc() {
      return "";
   }

   @Override
   public String key() {
      return "duet";
   }

   @Override
   public void reportAdShow(BaseSharePackage sharePackage) {
      // Mirrors the click event with othershow and is sent on every call, unlike the panel-show
      // log, which is gated by impressed.
      if (this.aweme.isAd() && this.enable()) {
         EventBuilder event = EventBuilderFactory.create("draw_ad", "othershow", this.aweme.getAwemeRawAd());
         event.appendParam("duet", "refer");
         event.send();
      }

   }

   @Override
   public void setListener(ShareItemCallback callback) {
   }

   @Override
   public void reportPanelShow(ImageView imageView, View view, int index) {
      // Logs the show event only once per item.
      if (!this.impressed) {
         Aweme aweme = this.aweme;
         ShareUtils.logDuetShow(this.enterFrom, "share_panel", null, enable(), aweme);
      }

      // Assigned on every call; only the first call finds it false.
      this.impressed = true;
   }
}
