/*
 * Runs one of three tasks, chosen by type, each wrapped in a TraceLogger section and the same
 * ExceptionFilter rethrow rule. Type 0 builds a live end page's hybrid view once from fourth (the
 * fragment), first (flags), second (the hybrid service) and third (a Context). Type 1 applies a
 * user-level banner to the gift panel using first (the handler), second (the request), third (an
 * optional GiftPanelLeaf) and fourth (user level info). Type 2 reports a shown recharge panel and
 * posts a rendered event from first (the dialog), second (the API error), third (the diamond
 * source) and fourth (a panel controller).
 */
package Y;

import app.ui.ApiError2;
import app.ui.BannerRequest;
import app.ui.BaseGiftPanelLeaf;
import app.ui.CustomUrlSource;
import app.ui.EndPageFlags;
import app.ExceptionFilter;
import app.ui.FeatureFlags48;
import app.ui.GiftData;
import app.ui.GiftPanelLeaf;
import app.ui.GiftSendController;
import app.ui.IconLoader;
import app.ui.LoadState18;
import app.ui.Logger13;
import app.ui.PanelStateController;
import app.ui.RechargeParams;
import app.ui.RechargeTracker;
import app.ResourceUtils;
import app.TraceLogger;
import app.UserLevelBannerHandler;
import app.ui.UserLevelInfo;
import app.ViewUtils;
import app.ui.ViewUtils4;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;

import com.bytedance.android.live.browser.IHybridContainerService;
import com.bytedance.android.live.walletnew.RechargeDialogNew;
import com.bytedance.android.live.walletnew.RechargeViewModel;
import com.bytedance.android.live.walletnew.event.WalletRechargePanelRendered;
import com.bytedance.android.livesdk.chatroom.end.newaudienceend.LiveNewAudienceEndFragmentV2;
import com.bytedance.android.livesdk.wallet.Diamond;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.List;
import java.util.Map;

import kotlin.Pair;

public class ARunnableS18S0400000_22_I1 implements Runnable {
   public Object first;
   public Object second;
   public Object third;
   public Object fourth;
   // Selects which of the merged tasks run() executes.
   public final int type;

   /**
    * This constructor leaves fourth null, so a type 2 task built with it posts a Pair whose second
    * element is null.
    */
   public ARunnableS18S0400000_22_I1(RechargeDialogNew dialog, ApiError2 error, CustomUrlSource source, int type) {
      this.type = type;
      this.first = dialog;
      this.second = error;
      this.third = source;
   }

   /**
    * The argument order puts fourth first, so callers must pass the fragment or controller before
    * the other three.
    */
   public ARunnableS18S0400000_22_I1(Object fourth, Object first, Object second, Object third, int type) {
      this.type = type;
      this.fourth = fourth;
      this.first = first;
      this.second = second;
      this.third = third;
   }

   public static final void runTask0(ARunnableS18S0400000_22_I1 task) {
      TraceLogger.begin("LiveNewAudienceEndFragmentV2@97bd.initEndPageLynxIfNeed$1");
      try {
         task.initEndPage();
      } catch (Throwable e) {
         if (!ExceptionFilter.isIgnorable(e)) {
            throw e;
         }
      }
      TraceLogger.end("LiveNewAudienceEndFragmentV2@97bd.initEndPageLynxIfNeed$1");
   }

   public static final void runTask1(ARunnableS18S0400000_22_I1 task) {
      TraceLogger.begin("UserLevelBannerHandler@b203.renderView$updateRunnable$1");
      try {
         task.updateBanner();
      } catch (Throwable e) {
         if (!ExceptionFilter.isIgnorable(e)) {
            throw e;
         }
      }
      TraceLogger.end("UserLevelBannerHandler@b203.renderView$updateRunnable$1");
   }

   public static final void runTask2(ARunnableS18S0400000_22_I1 task) {
      TraceLogger.begin("RechargeDialogNew@383d.onProductLoadSuccessAssem$3");
      try {
         task.reportPanelRendered();
      } catch (Throwable e) {
         if (!ExceptionFilter.isIgnorable(e)) {
            throw e;
         }
      }
      TraceLogger.end("RechargeDialogNew@383d.onProductLoadSuccessAssem$3");
   }

   /**
    * Builds the end page only while the fragment is added, has a view and has no end page yet.
    * endPageLoading is cleared on every path, including the empty-schema return and thrown errors.
    */
   public final void initEndPage() {
      if (((LiveNewAudienceEndFragmentV2)this.fourth).isAdded() && ((LiveNewAudienceEndFragmentV2)this.fourth).getView() != null && ((LiveNewAudienceEndFragmentV2)this.fourth).endPageView == null) {
         try {
            String schema = ((LiveNewAudienceEndFragmentV2)this.fourth).buildEndPageSchema(((EndPageFlags)this.first).eventFlag);
            Logger13.logInfo("endPageSchema", schema);
            // An empty schema hides the container (8 is GONE); the finally block still clears
            // endPageLoading.
            if (TextUtils.isEmpty(schema)) {
               ViewUtils.setVisibilityFor(8, ((LiveNewAudienceEndFragmentV2)this.fourth).endPageContainer);
               return;
            }

            LiveNewAudienceEndFragmentV2 fragment = (LiveNewAudienceEndFragmentV2)this.fourth;
            IHybridContainerService service = (IHybridContainerService)this.second;
            Context context = (Context)this.third;
            LifecycleOwner owner = fragment.getViewLifecycleOwner();
            fragment.endPageView = service.createHybridView(context, schema, owner, true, null);
            ViewUtils.showView(((LiveNewAudienceEndFragmentV2)this.fourth).endPageContainer);
            LiveNewAudienceEndFragmentV2 host = (LiveNewAudienceEndFragmentV2)this.fourth;
            // -1 by -2 is MATCH_PARENT width and WRAP_CONTENT height.
            host.endPageContainer.addView(host.endPageView, new ViewGroup.LayoutParams(-1, -2));
         } catch (Throwable e) {
            // Errors here are logged and swallowed, so they never reach ExceptionFilter in
            // runTask0.
            Logger13.logError("LiveNewAudienceEndFragmentV2", "initEndPageLynxIfNeed error", e);
         } finally {
            ((LiveNewAudienceEndFragmentV2)this.fourth).endPageLoading = false;
         }

      } else {
         ((LiveNewAudienceEndFragmentV2)this.fourth).endPageLoading = false;
      }
   }

   /**
    * Clears the handler's pendingBanner before anything else, even when the banner ends up hidden.
    */
   public final void updateBanner() {
      ((UserLevelBannerHandler)this.first).pendingBanner = null;
      BaseGiftPanelLeaf panel = ((BannerRequest)this.second).currentPanel;
      GiftPanelLeaf giftPanel = null;
      if (panel instanceof GiftPanelLeaf) {
         giftPanel = (GiftPanelLeaf)panel;
      }

      // Only a GiftPanelLeaf that is not ready hides the banner; a null panel or any other panel
      // type goes on to layout.
      if (giftPanel != null && !giftPanel.isReady) {
         ((UserLevelBannerHandler)this.first).hideBanner();
      } else {
         GiftPanelLeaf lockedPanel = (GiftPanelLeaf)this.third;
         // The user level is bound unless third is a panel holding a locked gift.
         if (lockedPanel == null || !lockedPanel.hasLockedGift) {
            ((UserLevelBannerHandler)this.first).getController().bindUserLevel((UserLevelInfo)this.fourth);
         }

         GiftSendController controller = ((UserLevelBannerHandler)this.first).getController();
         GiftData giftData = ((BannerRequest)this.second).giftData;
         boolean wide = false;
         // A null giftData counts as not wide.
         if (giftData != null) {
            wide = giftData.isWide;
         }

         // Wide sets both panes to the same width: MATCH_PARENT with the feature on, otherwise
         // 190dp. Unlike the narrow branch, it leaves container visibility, the icon and the
         // layout request untouched.
         if (wide) {
            controller.getClass();
            int width;
            if (FeatureFlags48.isFeatureEnabled()) {
               width = -1;
            } else {
               width = (int)ResourceUtils.dpToPx(190.0F);
            }

            ViewGroup.LayoutParams leftParams = controller.leftPane.getLayoutParams();
            leftParams.width = width;
            ViewUtils.applyLayoutParams(controller.leftPane, leftParams);
            ViewGroup.LayoutParams rightParams = controller.rightPane.getLayoutParams();
            rightParams.width = width;
            ViewUtils.applyLayoutParams(controller.rightPane, rightParams);
         } else {
            // Narrow shows the container, gives the left pane full width and the right pane 230dp,
            // then loads the icon and requests layout.
            ViewUtils.setViewVisibility(0, controller.container);
            ViewGroup.LayoutParams leftParams = controller.leftPane.getLayoutParams();
            leftParams.width = -1;
            ViewUtils.applyLayoutParams(controller.leftPane, leftParams);
            ViewGroup.LayoutParams rightParams = controller.rightPane.getLayoutParams();
            rightParams.width = (int)ResourceUtils.dpToPx(230.0F);
            ViewUtils.applyLayoutParams(controller.rightPane, rightParams);
            IconLoader.loadIcon(0, controller);
            controller.requestLayout();
         }

      }
   }

   /**
    * Does nothing when an ApiError2 is present. Without one, it reports panel impressions only if
    * the recharge state is loaded, and posts the rendered event whenever dataChannel exists.
    */
   public final void reportPanelRendered() {
      int panelWidth = ((RechargeDialogNew)this.first).getPanelWidth();
      if (((ApiError2)this.second) == null) {
         LoadState18 rechargeState = (LoadState18)((RechargeDialogNew)this.first).getViewModel().rechargeState.getValue();
         Boolean loaded;
         if (rechargeState != null) {
            loaded = rechargeState.loaded;
         } else {
            loaded = null;
         }

         if (ViewUtils4.isTrue(loaded)) {
            int itemWidth = (int)ResourceUtils.dpToPx(68.0F);
            // Items per row are floor(panelWidth / itemWidth + 0.2), times 3 rows. For example,
            // 1080px over 204px (68dp at density 3) gives 5.29 + 0.2 = 5.49, so 5 per row and a
            // count of 15.
            int visibleCount = 3 * ((int)((float)panelWidth * 1.0F / (float)itemWidth + 0.2F));
            RechargeTracker tracker = RechargeTracker.INSTANCE;
            List<Diamond> diamonds = ((CustomUrlSource)this.third).getDiamondList(((RechargeDialogNew)this.first).getViewModel().getPanelChannel());
            int size;
            if (diamonds != null) {
               size = diamonds.size();
            } else {
               size = 0;
            }

            // The count is capped at the diamond list size, and a null list gives 0.
            if (visibleCount > size) {
               visibleCount = size;
            }

            RechargeViewModel viewModel = ((RechargeDialogNew)this.first).getViewModel();
            RechargeDialogNew dialog = (RechargeDialogNew)this.first;
            DataChannel dataChannel = dialog.dataChannel;
            RechargeParams params = dialog.rechargeParams;
            RechargeParams fallbackParams = null;
            Map<String, String> extraParams = (params != null ? params : fallbackParams).extraParams;
            tracker.getClass();
            RechargeTracker.reportPanelShown(visibleCount, viewModel, dataChannel, extraParams);
         }

         DataChannel channel = ((RechargeDialogNew)this.first).dataChannel;
         if (channel != null) {
            Class eventClass = WalletRechargePanelRendered.class;
            Boolean rendered = true;
            channel.postEvent(eventClass, new Pair(rendered, (PanelStateController)this.fourth));
         }

      }
   }

   @Override
   public void run() {
      // Any other type value does nothing.
      switch (this.type) {
         case 0:
            runTask0(this);
            break;
         case 1:
            runTask1(this);
            break;
         case 2:
            runTask2(this);
      }

   }

   @Override
   public String toString() {
      return this.type + "_" + super.toString();
   }
}
