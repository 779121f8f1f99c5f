/*
 * Implements a clickable text span whose styling and click action are chosen by an integer kind
 * set at construction, with an untyped target that each kind casts to the object it needs.
 * updateDrawState and onClick switch on the same kind values, so a span's look and its action come
 * from the same branch number. A kind outside 0 to 11 gets the default ClickableSpan styling and
 * does nothing on click. The target must be the type its kind expects, or the cast fails when the
 * span is drawn or clicked.
 */
package app.ui;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.bytedance.android.live.actionhandler.IActionHandlerService;
import com.bytedance.android.live.browser.IHybridContainerService;
import com.bytedance.android.livesdk.livesetting.subscription.LiveSubscriptionFAQSetting;
import com.bytedance.android.livesdk.livesetting.wallet.LiveGoogleABSCashierURLSetting;
import com.bytedance.android.livesdk.livesetting.watchlive.LiveUltraLiteModeSetting;
import com.bytedance.android.livesdk.profile.cell.HeaderCell;
import com.bytedance.android.livesdk.ultralitemode.LiveAdaptiveLiteModeDialog;
import com.bytedance.android.livesdk.viewerwishestmp.settings.ViewerWishesSettingsPage;
import com.bytedance.android.livesdkapi.host.IHostAction;
import com.ss.android.ugc.aweme.framework.services.IUserService;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.pcs.course.coursedetailpage.view.assem.CourseDetailPurchaseSectionAssem;
import com.ss.android.ugc.aweme.pcs.course.coursedetailpage.viewmodel.PcsCourseDetailVM;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.aweme.subscription.pgc.business.foundation.packagepage.ui.SubUpdowngradePackageFragment;

import java.util.HashMap;
import java.util.LinkedHashMap;

import kotlin.Pair;
import kotlin.Unit;

import online.lihon.tiktok.R;

public class ActionSpan extends ClickableSpan {

    // Selects which click action and styling this span applies to its target.
    public final int kind;
    /**
     * The object the span acts on, whose type depends on kind: for example a Context for kinds 0
     * and 9, a dialog for kind 1 and a header cell for kind 2. Kind 7 reads it only for styling,
     * not on click.
     */
    public Object target;

    public ActionSpan(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void updateDrawState(TextPaint ds) {
        // Kinds 0, 11, 8 and 9 only remove the underline and keep the paint's color. Kinds 2 to 5
        // leave the paint untouched, so that text is drawn neither underlined nor in link color.
        switch (kind) {
            case 0:
            case 11:
                ds.setUnderlineText(false);
                break;
            case 1:
                // Passes a null context to the color lookup when the dialog has no content view
                // yet.
                final View contentView = ((LiveAdaptiveLiteModeDialog) target).contentView;
                ds.setColor(ResourceUtils.getColor(R.attr.f4u, contentView != null ? contentView.getContext() : null));
                ds.setUnderlineText(false);
                break;
            case 2:
            case 3:
            case 4:
            case 5:
                break;
            case 6:
                // The default ClickableSpan styling runs first and sets the link color and
                // underline, so the lines below can override them. If the context or the attribute
                // color is missing, the link color from that call stays.
                superUpdateDrawState(ds);
                ds.setUnderlineText(false);
                final Context assemContext = ((CourseDetailPurchaseSectionAssem) target).getContext_2();
                if (assemContext != null) {
                    final Integer color = AttrResolver.resolveColor(R.attr.a2a, assemContext);
                    if (color != null) {
                        ds.setColor(color.intValue());
                    }
                }
                break;
            case 7:
                ds.setUnderlineText(false);
                ds.setColor(ColorResolver3.getColor(R.attr.a2c, ((ViewHolderItem) target).itemView.getContext()));
                break;
            case 8:
            case 9:
                ds.setUnderlineText(false);
                break;
            case 10:
                // Unlike the other kinds this one keeps the underline. A failure while parsing or
                // setting the gray color is caught, so drawing goes on with the link color from
                // the default styling.
                superUpdateDrawState(ds);
                ds.setUnderlineText(true);
                try {
                    ds.setColor(Color.parseColor("#5F6368"));
                    Result2.constructor_impl(Unit.INSTANCE);
                }
                catch (Throwable th) {
                    Result2.constructor_impl(new ResultFailure(th));
                }
                break;
            default:
                super.updateDrawState(ds);
                break;
        }
    }

    /**
     * Lets the switch cases run the inherited styling explicitly before changing it.
     */
    private void superUpdateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
    }

    @Override
    public final void onClick(View widget) {
        switch (kind) {
            case 0:
                // Target is a Context. The link comes from the subscribe_feedback_scheme flag and
                // is opened through the router with no extra arguments.
                ParamsBuilder3 pb = new ParamsBuilder3(FeatureFlags96.getString("subscribe_feedback_scheme"));
                Context context = (Context) this.target;
                String url = pb.build().toString();
                SchemeRouter2.open(context, url, null);
                break;
            case 1:
                final Context dialogContext = ((LiveAdaptiveLiteModeDialog) this.target).getContext();
                // Stops if the dialog has no context or the setting has no learn-more link, so in
                // those cases no event is reported either.
                if (dialogContext == null) break;
                final String learnMoreUrl = LiveUltraLiteModeSetting.INSTANCE.getValue().getLearnMoreUrl();
                if (learnMoreUrl.length() == 0) break;
                final IHybridContainerService hybridContainerService = ServiceLocator7.getService(IHybridContainerService.class);
                hybridContainerService.openUrl(dialogContext, learnMoreUrl, null);
                final String statusChangeSource = ((LiveAdaptiveLiteModeDialog) this.target).statusChangeSource;
                // The event is sent only after the page has been opened, carrying the click flag
                // and the dialog's status change source. LinkedHashMap keeps the parameters in
                // insertion order.
                final EventBuilder3 event = EventFactory.create("livesdk_lite_mode_event");
                final HashMap params = new LinkedHashMap<>();
                params.put("learnmore_click", "1");
                params.put("status_change_source", statusChangeSource);
                event.appendParams(params);
                event.prepare();
                event.report();
                break;
            case 2:
                TrackerHolder2.tracker.getClass();
                // The log label is read before the flag flips, so it names the action clicked.
                // While a translation is shown, the click is logged as see_original; then the flag
                // turns false and refreshText rebuilds the text.
                HeaderTracker.logClick(((HeaderCell) this.target).trackInfo, SourceType.HEADER, ((HeaderCell) this.target).showingTranslation ? "see_original" : "see_translation", null);
                ((HeaderCell) this.target).showingTranslation ^= true;
                ((HeaderCell) this.target).refreshText();
                break;
            case 3:
                // Kinds 3, 4 and 5 share this path and differ only in the fixed page they open. A
                // page without a context ends the click, and the input view loses focus before the
                // page is opened.
                final Context pageContext = ((ViewerWishesSettingsPage) this.target).getContext();
                if (pageContext == null) break;
                final android.view.View inputView = ((ViewerWishesSettingsPage) this.target).inputView;
                if (inputView != null) {
                    inputView.clearFocus();
                }
                final String url2 = "https://www.tiktok.com/community-guidelines/en/overview";
                SchemeRouter3.openUrl(pageContext, url2);
                break;
            case 4:
                final Context pageContext2 = ((ViewerWishesSettingsPage) this.target).getContext();
                if (pageContext2 == null) break;
                final android.view.View inputView2 = ((ViewerWishesSettingsPage) this.target).inputView;
                if (inputView2 != null) {
                    inputView2.clearFocus();
                }
                final String url3 = "https://www.tiktok.com/legal/page/global/music-terms-eea/en";
                SchemeRouter3.openUrl(pageContext2, url3);
                break;
            case 5:
                final Context pageContext3 = ((ViewerWishesSettingsPage) this.target).getContext();
                if (pageContext3 == null) break;
                final android.view.View inputView3 = ((ViewerWishesSettingsPage) this.target).inputView;
                if (inputView3 != null) {
                    inputView3.clearFocus();
                }
                final String url4 = "https://www.tiktok.com/live/creators/en-US/rules_and_guidance/live_monetization_guidelines";
                SchemeRouter3.openUrl(pageContext3, url4);
                break;
            case 6:
                // The term click is reported first; then the schema from the subscription FAQ
                // setting is handled with an empty Bundle.
                PcsCourseDetailVM.reportCoursePageEvent$default(((CourseDetailPurchaseSectionAssem) this.target).getVm57(), "click", "term", null, false, 12);
                ServiceLocator7.getService(IHostAction.class).handleSchema(((CourseDetailPurchaseSectionAssem) this.target).getContext_2(), LiveSubscriptionFAQSetting.INSTANCE.getValue().getCourseTermOfSalePopup(), new Bundle());
                break;
            case 7:
                // A missing user service, user or secUid all fall back to an empty string, so a
                // profile URL is still built and opened. This kind uses the clicked widget's
                // context and ignores target.
                final IUserService userService = ServiceManager.get().getService(IUserService.class);
                final User currentUser = userService != null ? userService.getCurrentUser() : null;
                String secUid = currentUser != null ? currentUser.getSecUid() : null;
                if (secUid == null) {
                    secUid = "";
                }
                final String profileUrl = UrlBuilder5.buildProfileUrl(secUid, "preview", "1", "true", MapUtils2.mapOf(new Pair<>("use_mock_data", "true"), new Pair<>("hide_bottom_post", "true")));
                NavigatorFactory.get().open(widget.getContext(), profileUrl, MapUtils2.emptyMap());
                break;
            case 8:
                // The region key is us-ttp when subscription_us_region is true, else eu-ttp in the
                // EU region, else row; for example, flag false in the EU region gives eu-ttp. Kind
                // 9 repeats this with target used directly as the Context.
                final String packageUrl = FeatureFlags96.getSubscriptionUrl(FeatureFlags96.getBoolean("subscription_us_region", false) ? "us-ttp" : (FeatureFlags96.isEuRegion() ? "eu-ttp" : "row"));
                final PageNavigator2 navigator = PageNavigator2.INSTANCE;
                final Context fragmentContext = ((SubUpdowngradePackageFragment) this.target).getContext();
                final Integer intent = -1;
                navigator.getClass();
                PageNavigator2.openPage(fragmentContext, packageUrl, false, intent);
                break;
            case 9:
                final String packageUrl2 = FeatureFlags96.getSubscriptionUrl(FeatureFlags96.getBoolean("subscription_us_region", false) ? "us-ttp" : (FeatureFlags96.isEuRegion() ? "eu-ttp" : "row"));
                final PageNavigator2 navigator2 = PageNavigator2.INSTANCE;
                final Context context2 = (Context) this.target;
                final Integer intent2 = -1;
                navigator2.getClass();
                PageNavigator2.openPage(context2, packageUrl2, false, intent2);
                break;
            case 10:
                // Target must expose a context. The help center link from the cashier setting is
                // passed to the action handler service.
                ServiceLocator7.getService(IActionHandlerService.class).handle(((ContextHolder2) this.target).getContext(), LiveGoogleABSCashierURLSetting.INSTANCE.getValue().googleABSHelpCenterUrl);
                break;
            // Forwards the click to the holder's link listener, which must be non-null here.
            case 11:
                ((LinkTextViewHolder) this.target).linkListener.onLinkClicked();
                break;
            // Unknown kinds ignore the click.
            default:
                break;
        }
    }
}
