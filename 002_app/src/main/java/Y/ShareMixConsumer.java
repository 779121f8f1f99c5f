/*
 * Two Consumer2 callbacks: kind 0 finishes a copy-link action once the text to copy arrives, and
 * kind 1 handles the server response to saving edits to a mix of videos. Five untyped fields are
 * cast per kind. For copying, context is a Context, source a FeedbackPanelViewModel, target an
 * optional anchor View, text the toast message and callback a Function0. For the upload, context
 * is an Activity, source a MixVideosManageViewModel, target a ConfigState5 with the edited lists
 * and callback an ObjectRef. The copy path invokes the callback at the end whether or not a toast
 * could be shown, and the upload path, on status 0, finishes the activity, opens the mix detail
 * screen and logs analytics.
 */
package Y;

import X.AccountServiceHolder;
import X.ActivityProvider;
import X.ActivityResolver;
import X.AutoMessageTooltipUtils;
import X.ClipboardHelper4;
import X.ConfigState5;
import X.Consumer2;
import X.EventBus4;
import X.FeedbackPanelUtils;
import X.FeedbackPanelViewModel;
import X.ImServiceHolder;
import X.ListFactory;
import X.MixAnalytics;
import X.ObjectRef;
import X.PlaylistUpdateRequest;
import X.ToastBuilder;
import X.TooltipTracker;
import X.TraceLogger;
import X.UserInfoProvider;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.bytedance.bpea.basics.CertProviderManagerKt;
import com.ss.android.ugc.aweme.base.api.BaseResponse;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.mix.mixdetail.viewmodel.MixVideosManageViewModel;
import com.ss.android.ugc.aweme.mix.services.IMixFeedService;
import com.ss.android.ugc.aweme.profile.model.User;

import java.util.List;

import kotlin.jvm.functions.Function0;

import online.lihon.tiktok.R;

public class ShareMixConsumer implements Consumer2 {

    // Selects the handler that accept() runs
    public final int kind;
    public Object context;
    public Object source;
    public Object callback;
    public Object target;
    public String text;

    public static final void onRealAcceptCopy(ShareMixConsumer consumer, Object value) {
        TraceLogger.begin("ShareHelper@8fdf.copyLinkForDisableItem$2");
        String copiedText = (String) value;
        ClipboardHelper4 clipboardHelper = new ClipboardHelper4(null, false, 3);
        Context context = (Context) consumer.context;
        // The clipboard is filled before any toast logic, so the text is copied even when no toast
        // can be shown.
        clipboardHelper.copyText(copiedText, context, CertProviderManagerKt.findCert("bpea-download_permission_turn_off_fallback_copy", 1476399134), null);
        // The feedback panel is updated on every copy, before either toast branch is chosen.
        FeedbackPanelUtils.update((FeedbackPanelViewModel) consumer.source);
        // This branch is taken only when the feature is enabled and the helper reports the tooltip
        // as shown; otherwise control falls through to the plain message toast below.
        if (AutoMessageTooltipUtils.isEnabled()) {
            if (ImServiceHolder.get().getAutoMessageTooltipHelper().isShown()) {
                View anchor = (View) consumer.target;
                Activity activity = ActivityResolver.resolve((Context) consumer.context);
                // Marked before any toast is built, so it is recorded even when neither an anchor
                // nor an activity is available.
                TooltipTracker.markShown();
                // An anchor view is preferred; only without one does the toast fall back to the
                // resolved activity and then to the top activity.
                if (anchor != null) {
                    ToastBuilder toastBuilder = new ToastBuilder(anchor);
                    toastBuilder.setIcon(R.raw.icon_tick_fill_small);
                    toastBuilder.setIconTint(R.attr.a16);
                    toastBuilder.setTextRes(2131831514);
                    toastBuilder.show();
                    ((Function0) consumer.callback).invoke();
                    TraceLogger.end("ShareHelper@8fdf.copyLinkForDisableItem$2");
                    return;
                }
                if (activity == null) {
                    activity = ActivityProvider.getTopActivity();
                    // With no host for the toast, nothing is shown, but the callback still runs.
                    if (activity == null) {
                        ((Function0) consumer.callback).invoke();
                        TraceLogger.end("ShareHelper@8fdf.copyLinkForDisableItem$2");
                        return;
                    }
                }
                ToastBuilder toastBuilder = new ToastBuilder(activity);
                toastBuilder.setIcon(R.raw.icon_tick_fill_small);
                toastBuilder.setIconTint(R.attr.a16);
                toastBuilder.setTextRes(2131831514);
                toastBuilder.show();
                ((Function0) consumer.callback).invoke();
                TraceLogger.end("ShareHelper@8fdf.copyLinkForDisableItem$2");
                return;
            }
        }
        // This fallback toast shows the caller-supplied text, not the fixed string resource used
        // in the tooltip branch.
        String message = consumer.text;
        View anchor = (View) consumer.target;
        Activity activity = ActivityResolver.resolve((Context) consumer.context);
        if (anchor != null) {
            ToastBuilder toastBuilder = new ToastBuilder(anchor);
            toastBuilder.setText(message);
            toastBuilder.show();
        } else if (activity != null || (activity = ActivityProvider.getTopActivity()) != null) {
            ToastBuilder toastBuilder = new ToastBuilder(activity);
            toastBuilder.setText(message);
            toastBuilder.show();
        }
        ((Function0) consumer.callback).invoke();
        TraceLogger.end("ShareHelper@8fdf.copyLinkForDisableItem$2");
    }

    public static final void onRealAcceptUpload(ShareMixConsumer consumer, Object value) {
        TraceLogger.begin("MixVideosManageViewModel@b10d.uploadMixChange$1$2");
        // Any non-zero status skips every step below, including finishing the activity.
        if (((BaseResponse) value).status_code == 0) {
            ToastBuilder toastBuilder = new ToastBuilder((Activity) consumer.context);
            toastBuilder.setSuccess(true);
            toastBuilder.setTextRes(2131852240);
            toastBuilder.show();
            // The update request is posted before the activity is finished and the detail screen
            // is launched.
            EventBus4.post(new PlaylistUpdateRequest("", null, Boolean.FALSE, null, null));
            ((Activity) consumer.context).finish();
            // The current user is dereferenced without a null check, so a user must be logged in
            // when this runs.
            User curUser = ((UserInfoProvider) AccountServiceHolder.get()).getCurUser();
            IMixFeedService mixFeedService = ServiceManager.get().getService(IMixFeedService.class);
            Activity activity = (Activity) consumer.context;
            String playlistName = ((MixVideosManageViewModel) consumer.source).playlistName;
            String uid = curUser.getUid();
            String secUid = curUser.getSecUid();
            List<Aweme> awemes = ((ConfigState5) consumer.target).awemes;
            // This argument is true only when the edited list holds at least one video.
            mixFeedService.launchMixDetail(activity, "", null, "from_profile_mix_list", "edit_playlist_page", playlistName, uid, secUid,
                    awemes != null && awemes.size() > 0, null, "", null, "");
            List<Aweme> awemesForCount = ((ConfigState5) consumer.target).awemes;
            int awemeCount;
            if (awemesForCount != null) {
                awemeCount = awemesForCount.size();
            } else {
                // A null list counts as zero videos.
                awemeCount = 0;
            }
            List<Aweme> awemesForSubOnly = ((ConfigState5) consumer.target).awemes;
            int subOnlyCount;
            if (awemesForSubOnly != null && !awemesForSubOnly.isEmpty()) {
                subOnlyCount = 0;
                // Counts sub-only videos; e.g. a list of three with two sub-only gives 2. The
                // overflow check triggers only if the count passes Integer.MAX_VALUE.
                for (Aweme aweme : awemesForSubOnly) {
                    // Counter overflow guard
                    if (aweme.isSubOnlyVideo() && ++subOnlyCount < 0) {
                        ListFactory.throwCountOverflow();
                        throw null;
                    }
                }
            } else {
                subOnlyCount = 0;
            }
            MixVideosManageViewModel viewModel = (MixVideosManageViewModel) consumer.source;
            int pageModeFlag;
            // pageMode 1 maps to flag 1, and any other mode maps to 0.
            if (1 == viewModel.pageMode) {
                pageModeFlag = 1;
            } else {
                pageModeFlag = 0;
            }
            List<String> addedIds = ((ConfigState5) consumer.target).addedIds;
            List<String> removedIds;
            // Added and removed counts fall back to 0 for null lists; the ObjectRef element is
            // cast to String and may be null.
            MixAnalytics.logMixEdit(viewModel.playlistName, viewModel.pageKey, consumer.text,
                    addedIds != null ? addedIds.size() : 0,
                    (String) ((ObjectRef) consumer.callback).element,
                    (removedIds = ((ConfigState5) consumer.target).removedIds) != null ? removedIds.size() : 0,
                    ((MixVideosManageViewModel) consumer.source).orderChanged ? 1 : 0,
                    subOnlyCount, awemeCount, pageModeFlag);
            // A separate add event is logged only when at least one id was added, and a remove
            // event only when one was removed; both reuse the counts computed above.
            List<String> addedIdsForAdd = ((ConfigState5) consumer.target).addedIds;
            if (addedIdsForAdd != null && !addedIdsForAdd.isEmpty()) {
                MixVideosManageViewModel sourceViewModel = (MixVideosManageViewModel) consumer.source;
                // String.valueOf turns a null text into "null" here, while logMixEdit above
                // receives the raw text.
                MixAnalytics.logMixVideoAdd(sourceViewModel.pageKey, "edit_playlist_page", sourceViewModel.playlistName, ((ConfigState5) consumer.target).addedIds.size(), subOnlyCount, awemeCount, pageModeFlag, "add", String.valueOf(consumer.text));
            }
            List<String> removedIdsForRemove = ((ConfigState5) consumer.target).removedIds;
            if (removedIdsForRemove != null && !removedIdsForRemove.isEmpty()) {
                MixVideosManageViewModel sourceViewModel = (MixVideosManageViewModel) consumer.source;
                // The ObjectRef element goes through String.valueOf here rather than a cast, so a
                // null element is logged as "null".
                MixAnalytics.logMixVideoRemove(sourceViewModel.pageKey, "edit_playlist_page", sourceViewModel.playlistName, String.valueOf(((ObjectRef) consumer.callback).element), ((ConfigState5) consumer.target).removedIds.size(), subOnlyCount, awemeCount, pageModeFlag);
            }
        }
        TraceLogger.end("MixVideosManageViewModel@b10d.uploadMixChange$1$2");
    }

    /**
     * Fields are stored as given; which later casts succeed depends on kind.
     */
    public ShareMixConsumer(Object context, Object source, Object target, String text, Object callback, int kind) {
        this.kind = kind;
        this.context = context;
        this.source = source;
        this.target = target;
        this.text = text;
        this.callback = callback;
    }

    @Override
    public final void accept(Object value) {
        // Kinds other than 0 and 1 do nothing.
        switch (kind) {
            case 0:
                onRealAcceptCopy(this, value);
                return;
            case 1:
                onRealAcceptUpload(this, value);
                return;
            default:
                return;
        }
    }
}
