/*
 * Packs many unrelated zero-argument callbacks into one Function0 class. Each constructor stores
 * up to three captured objects in the captured0 to captured2 slots, together with a dispatch
 * index. invoke() switches on that index to a static handler, which casts the slots back to the
 * types its constructor stored. The handlers are UI actions on several screens: they log analytics
 * events, open routes, show sheets, panels and popups, write preferences and launch coroutines;
 * most return Unit.INSTANCE and a few return a computed list, string, view model, payload or
 * Boolean.TRUE. The pairing of constructor and index is the only link between slot contents and
 * handler, so a caller must pass the index whose handler expects that constructor's slot layout.
 */
package kotlin.jvm.internal;

import common.AccessoryHost;
import common.AnchorSettingsProvider;
import common.AnchorTemplateHelper;
import app.ui.AnchorType;
import app.ui.AppContextHolder3;
import app.ui.AssemClass;
import common.AttrResolver;
import app.ui.AuthCellItem;
import app.ui.AuthInfo;
import app.ui.AvatarView3;
import common.BannerType;
import common.BannerUrlFactory;
import common.BiometricHelper;
import common.BiometricPopupTask;
import app.ui.BiometricResult;
import common.BiometricStatus;
import app.ui.ClassNameResolver;
import common.CoroutineLauncher;
import common.CoroutineScopeFactory;
import app.ui.DefaultDispatcher;
import common.DelegatedProperty;
import common.DensityUtils;
import app.ui.DescMode;
import app.ui.DescSpec;
import app.ui.DeviceInfoHelper;
import app.ui.Dispatchers2;
import app.ui.DownloadAction;
import app.ui.DownloadCallback6;
import common.DownloadRequest;
import app.ui.DpConverter;
import common.DspAnalytics;
import common.DspButtonHandler;
import app.ui.DspEntrySource;
import app.ui.DspManager;
import common.DspSongRequest;
import common.EnterEventBuilder;
import common.EventBus4;
import common.EventFiller;
import app.ui.EventParamsPolicy;
import app.ui.EventParamsPolicyHolder;
import app.ui.EventPayload2;
import app.ui.EventTracker2;
import app.ui.ExecutorHolder4;
import app.ui.FeedParam;
import common.HostActivity;
import common.InviteBehavior;
import common.InviteFriendsLauncher;
import app.ui.InviteSelectionConfig;
import common.KevaHolder;
import common.LambdaBase;
import common.LazyLogger;
import common.LazyValue;
import app.ui.ListUtils;
import common.LogUtils;
import common.MapUtils2;
import app.ui.MixAnalytics;
import app.ui.MixEventInfo;
import common.MixItem;
import common.MusicTabStatusHelper;
import common.PanelCallback;
import common.PanelPresenter;
import app.ui.ParamBuilder;
import app.ui.PerformanceTracer;
import common.PlaylistRefreshJob;
import common.PlaylistState;
import common.PlaylistTracker;
import common.PopupContent;
import common.PopupPresenter;
import common.ProgressTracker2;
import common.RoundingUtils;
import app.ui.ServiceLocator3;
import common.SettingKeyFactory;
import common.SettingsReader;
import common.ShareJob;
import common.ShareSource;
import common.SheetBuilder;
import common.StringBuilderUtils;
import app.ui.StringResolver2;
import app.ui.SwitchAccessory;
import common.TemplateRemover;
import common.TransactionHandle;
import app.ui.UnknownStateException;
import app.ui.UrlBuilder;
import app.ui.UserService2;
import common.ViewModelFactoryHolder;
import common.ViewUtils;

import runnables.ArgRunnable;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProviders;

import com.bytedance.assem.arch.viewModel.AssemVMLazy;
import com.bytedance.keva.Keva;
import com.bytedance.poplayer.core.PopupManager;
import com.bytedance.router.SmartRoute;
import com.bytedance.router.SmartRouter;
import com.bytedance.tux.input.TuxTextView;
import com.bytedance.tux.sheet.sheet.TuxSheet;
import com.ss.android.ugc.aweme.favorites.business.playlist.PlaylistCollectionCell;
import com.ss.android.ugc.aweme.favorites.business.playlist.PlaylistCollectionVM;
import com.ss.android.ugc.aweme.favorites.business.playlist.model.MixInfo;
import com.ss.android.ugc.aweme.feed.model.AnchorCommonStruct;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.PlayListInfo;
import com.ss.android.ugc.aweme.mix.mixdetail.MixVideosDialog;
import com.ss.android.ugc.aweme.music.OriginMusicArg;
import com.ss.android.ugc.aweme.profile.model.ClaimStatus;
import com.ss.android.ugc.aweme.profile.model.MusicTabClaimInfo;
import com.ss.android.ugc.aweme.profile.model.MusicTabInfo;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.aweme.relation.auth.widget.cell.AuthMaFPowerCell;
import com.ss.android.ugc.aweme.series.innerfeed.fragment.SeriesInnerFeedDetailPageFragment;
import com.ss.android.ugc.aweme.series.innerfeed.panel.PaidContentVideoPanel;
import com.ss.android.ugc.aweme.share.api.RemoveTemplateApi;
import com.ss.android.ugc.profile.business.ur.aigc.ProfileAigcProgressAssem;
import com.ss.android.ugc.tiktok.addyours.ui.fragment.AddYoursInviteFriendsFragment;
import com.ss.android.ugc.tiktok.addyours.ui.fragment.PadAdaptionFragment;
import com.ss.android.ugc.tiktok.pns.activitycenter.bimetricslock.toggle.ui.ACEntranceUnlockToggleSettingFragment;
import com.ss.android.ugc.tiktok.pns.activitycenter.bimetricslock.toggle.ui.ACEntranceUnlockToggleSettingViewModel;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Closure object whose behaviour is fixed at construction. The dispatch index picks a handler, and
 * the three untyped slots carry that handler's inputs, so one class can stand in for many separate
 * lambda classes.
 */
public class DispatchingLambda5 extends LambdaBase implements Function0 {
    /**
     * Set once by the constructor, since it is final. invoke() maps the values 0 to 20 to
     * handlers.
     */
    public final int dispatchIndex;
    /**
     * The slots hold whatever the matching constructor stored, and their meaning depends on
     * dispatchIndex. Handlers cast them without checking, so an index paired with a constructor of
     * another layout fails with a ClassCastException on first use. The slots are public and not
     * final, so other code can replace them before invoke() runs.
     */
    public Object captured0;
    public Object captured1;
    public Object captured2;

    /**
     * Handles a tap on the biometric-unlock switch (index 0; slots: switch, settings fragment,
     * accessory host). It logs click_biometric_unlock with from_status taken from the switch state
     * at call time. It then either takes the disable path directly when the switch reads checked,
     * or asks BiometricHelper for the device status when it reads unchecked. It returns
     * Boolean.TRUE on every path that does not throw.
     */
    public static final Object toggleBiometricUnlock(DispatchingLambda5 lambda) {
        ParamBuilder paramBuilder = new ParamBuilder();
        paramBuilder.putEncoded("enter_from", "activity_center_setting");
        paramBuilder.putEncoded("from_status", ((SwitchAccessory) lambda.captured0).isChecked() ? "on" : "off");
        paramBuilder.putEncoded("biometric_type", "fingerprint");
        EventTracker2.logEvent("click_biometric_unlock", paramBuilder.values);
        // A checked switch takes the disable path with no biometric prompt. setUnlockEnabled
        // receives the switch state and its negation, for example true and false.
        if (((SwitchAccessory) lambda.captured0).isChecked()) {
            ((ACEntranceUnlockToggleSettingFragment) lambda.captured1).setUnlockEnabled(((SwitchAccessory) lambda.captured0).isChecked(), !((SwitchAccessory) lambda.captured0).isChecked());
            ACEntranceUnlockToggleSettingViewModel model = ((ACEntranceUnlockToggleSettingFragment) lambda.captured1).getToggleViewModel();
            // With the switch reading checked, enabled is false here, so the store receives
            // Toggle_<user id> = false and the HasSet_ write below is skipped. For user id 42 the
            // key is Toggle_42.
            boolean enabled = !((SwitchAccessory) lambda.captured0).isChecked();
            model.getClass();
            String currentUserID = model.getUserService().getCurrentUserID();
            LazyValue keva = KevaHolder.lazy;
            ((Keva) keva.getValue()).storeBoolean(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("Toggle_").append(currentUserID)), enabled);
            if (enabled) {
                ((Keva) keva.getValue()).storeBoolean(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("HasSet_").append(currentUserID)), true);
            }

            // Observers of resultLiveData learn the new state only through this post, which comes
            // after the preference writes above.
            model.resultLiveData.postValue(enabled);
        } else {
            BiometricHelper helper = BiometricHelper.INSTANCE;
            Context context = ((AccessoryHost) lambda.captured2).getContext();
            helper.getClass();
            // Unchecked branch: enabling depends on checkStatus, which reads the device state
            // through the host's context and selects one of three handled cases.
            BiometricStatus status = BiometricHelper.checkStatus(context);
            switch (status) {
                case UNSET:
                    // UNSET queues a popup task built with the host context and the fragment's
                    // view lifecycle owner; the switch state is not touched here.
                    PopupManager.enqueue(new BiometricPopupTask(((AccessoryHost) lambda.captured2).getContext(), ((ACEntranceUnlockToggleSettingFragment) lambda.captured1).getViewLifecycleOwner()), true);
                    break;
                case UNAVAILABLE:
                    ((ACEntranceUnlockToggleSettingFragment) lambda.captured1).updateResult(((SwitchAccessory) lambda.captured0).isChecked(), BiometricResult.FAILED);
                    break;
                case AVAILABLE: {
                        ACEntranceUnlockToggleSettingViewModel model = ((ACEntranceUnlockToggleSettingFragment) lambda.captured1).getToggleViewModel();
                        Context hostContext = ((AccessoryHost) lambda.captured2).getContext();
                        // The same fragment and switch are handed to a DispatchLambda7 that
                        // receives the BiometricResult, whether the prompt below is skipped or
                        // shown.
                        DispatchLambda7 resultCallback = new DispatchLambda7((ACEntranceUnlockToggleSettingFragment) lambda.captured1, (SwitchAccessory) lambda.captured0, 1);
                        model.getClass();
                        String currentUserID = model.getUserService().getCurrentUserID();
                        // Skip the system prompt once the user has already set the toggle
                        if (((Keva) KevaHolder.lazy.getValue()).getBoolean(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("HasSet_").append(currentUserID)), false)) {
                            // Reporting SUCCEED directly means a user whose HasSet_ flag is true
                            // re-enables without a prompt. In this file that flag is written only
                            // by the HasSet_ store in the checked branch above.
                            resultCallback.invoke(BiometricResult.SUCCEED);
                            break;
                        }

                        // Otherwise the result callback is wrapped in an ActionFunction, and
                        // requestUnlock runs the prompt with the two scene strings and the host
                        // context.
                        ActionFunction unlockCallback = new ActionFunction(resultCallback, 4);
                        helper.getClass();
                        BiometricHelper.requestUnlock(hostContext, "activity_center_setting", "biometric_unlock", unlockCallback);
                        break;
                    }
                default:
                    // Any status other than the three above throws UnknownStateException, so a new
                    // BiometricStatus value needs its own case.
                    throw new UnknownStateException();
            }
        }

        return Boolean.TRUE;
    }

    /**
     * Builds description specs for a playlist item (index 1; slots: aweme, optional colour,
     * context). The first spec is a title from a format resource whose argument is the one-based
     * playlist position. A second spec, added only when the aweme has a non-empty description,
     * holds the separator text with a foreground colour span.
     */
    public static final Object buildPlaylistDescList(DispatchingLambda5 lambda) {
        String separator = StringResolver2.getResources().getString(2131850274);
        Resources resources = StringResolver2.getResources();
        Object[] formatArgs = new Object[1];
        Aweme aweme = (Aweme) lambda.captured0;
        PlayListInfo playlistInfo;
        Integer index;
        int position;
        // Any null along aweme, playlist_info or its index leaves position at 0 before the
        // increment. A missing index therefore displays as 1, and a stored index of 2 displays as
        // 3.
        if (aweme != null && (playlistInfo = aweme.playlist_info) != null && (index = playlistInfo.getIndex()) != null) {
            position = index;
        } else {
            position = 0;
        }
        position++;
        formatArgs[0] = position;
        String title = resources.getString(2131840845, formatArgs);
        DescMode mode = DescMode.PLAYLIST;
        DescSpec titleSpec = new DescSpec(title, null, mode, 10);
        Aweme currentAweme = (Aweme) lambda.captured0;
        if (currentAweme != null) {
            String desc = currentAweme.getDesc();
            if (desc != null && desc.length() != 0) {
                // The separator string from resources is placed on both sides of a pipe character,
                // so a separator s yields s|s.
                String separatorText = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(separator).append('|').append(separator));
                Object[] spans = new Object[1];
                Integer color = (Integer) lambda.captured1;
                int spanColor;
                // Colour priority: the captured colour if non-null, else the theme attribute
                // resolved through the captured context, else -1 when that attribute also resolves
                // to null.
                if (color == null && (color = AttrResolver.resolveColor(online.lihon.tiktok.R.attr.ev, (Context) lambda.captured2)) == null) {
                    spanColor = -1;
                } else {
                    spanColor = color;
                }

                spans[0] = new ForegroundColorSpan(spanColor);
                List spanList = ListUtils.asList(spans);
                // Two-element list in title-then-separator order; both specs share the PLAYLIST
                // mode.
                return ListUtils.listOf(new DescSpec[]{titleSpec, new DescSpec(separatorText, spanList, mode, 8)});
            }
        }

        // A null aweme, or a null or empty description, falls through to an immutable
        // single-element list holding only the title spec.
        return Collections.singletonList(titleSpec);
    }

    /**
     * Looks up a view model scoped to the fragment's activity (index 10). ViewModelProviders.of
     * with the shared factory gives the activity's provider. get keys the instance by the name of
     * the class resolved from captured2 and creates it as the class resolved from captured1, so
     * fragments in one activity asking with the same key share one object. requireActivity throws
     * IllegalStateException if the fragment is not attached.
     */
    public static Object resolveViewModel(DispatchingLambda5 lambda) {
        return ViewModelProviders.of(((Fragment) lambda.captured0).requireActivity(), ViewModelFactoryHolder.INSTANCE)
                .get(ClassNameResolver.resolveClass((AssemClass) lambda.captured2).getName(), ClassNameResolver.resolveClass((AssemClass) lambda.captured1));
    }

    /**
     * Same lookup as resolveViewModel, reached through index 11.
     */
    public static Object resolveViewModel2(DispatchingLambda5 lambda) {
        return ViewModelProviders.of(((Fragment) lambda.captured0).requireActivity(), ViewModelFactoryHolder.INSTANCE)
                .get(ClassNameResolver.resolveClass((AssemClass) lambda.captured2).getName(), ClassNameResolver.resolveClass((AssemClass) lambda.captured1));
    }

    /**
     * Shows the invite-friends screen (index 12; slots: host activity, invite behaviour, selection
     * config). The new fragment gets the config in its arguments under invite_config and the
     * behaviour in a field. The selection callback goes into a static field of the fragment class,
     * so the most recently shown invite replaces any earlier callback. Non-pad devices get a
     * bottom sheet, and pad devices get a PadAdaptionFragment added through a fragment
     * transaction.
     */
    public static final Object showInviteFriends(DispatchingLambda5 lambda) {
        InviteFriendsLauncher launcher = AddYoursInviteFriendsFragment.Companion;
        FragmentManager supportFragmentManager = ((HostActivity) lambda.captured0).getSupportFragmentManager();
        InviteBehavior behavior = (InviteBehavior) lambda.captured1;
        InviteSelectionConfig config = (InviteSelectionConfig) lambda.captured2;
        launcher.getClass();
        PerformanceTracer.INSTANCE.mark(249372162);
        AddYoursInviteFriendsFragment fragment = new AddYoursInviteFriendsFragment();
        Bundle bundle = new Bundle();
        ViewUtils.putExtra(bundle, "invite_config", config);
        fragment.setArguments(bundle);
        fragment.inviteBehavior = behavior;
        AddYoursInviteFriendsFragment.onSelectedCallback = config.onSelected;
        // isPad() returning 0 selects the sheet path; any other value takes the pad path.
        if (DeviceInfoHelper.INSTANCE.getServices().getDeviceInfo().isPad() == 0) {
            int screenHeight = DensityUtils.getScreenHeight();
            SheetBuilder builder = new SheetBuilder(false);
            TuxSheet sheet = builder.sheet;
            sheet.contentFragment = fragment;
            sheet.cancelableOnTouchOutside = true;
            sheet.showDragBar = false;
            double height = screenHeight;
            // Sheet spans between 74% and 90% of the screen height
            builder.setHeightRange(DpConverter.convert(RoundingUtils.roundToInt(0.74 * height)), DpConverter.convert(RoundingUtils.roundToInt(height * 0.9)));
            builder.setState(2);
            TuxSheet shownSheet = builder.sheet;
            shownSheet.autoResize = false;
            // autoResize is cleared on the sheet before show, and AYInviteFriends is the tag under
            // which the fragment manager holds it.
            shownSheet.show(supportFragmentManager, "AYInviteFriends");
        } else {
            Integer theme = online.lihon.tiktok.R.style.xn;
            PadAdaptionFragment padFragment = new PadAdaptionFragment();
            padFragment.contentFragment = fragment;
            // The pad wrapper hosts the same invite fragment with a fixed theme resource.
            padFragment.themeResId = theme;
            // Mark the dialog as shown so it can be added through a plain transaction
            try {
                Field dismissedField = DialogFragment.class.getDeclaredField("mDismissed");
                dismissedField.setAccessible(true);
                dismissedField.set(padFragment, Boolean.FALSE);
                Field shownByMeField = DialogFragment.class.getDeclaredField("mShownByMe");
                shownByMeField.setAccessible(true);
                shownByMeField.set(padFragment, Boolean.TRUE);
            } catch (Exception e) {}
            // The transaction runs whether or not the reflective writes succeeded, because
            // exceptions from them are caught and discarded.
            TransactionHandle transaction = supportFragmentManager.LJIIJ();
            // A newly constructed wrapper is not yet added, so the add branch is the usual one,
            // and show is used only if it is already attached. A null transaction skips both
            // branches, and nothing is displayed.
            if (padFragment.isAdded()) {
                if (transaction != null) {
                    transaction.show(padFragment);
                    transaction.commit();
                }
            } else if (transaction != null) {
                transaction.add(padFragment, "PadAdaption");
                transaction.commit();
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Starts a download once permission is granted (index 13; slots: request, activity, callback).
     * It posts a DownloadAction on the event bus and posts a second one, with the first flag set,
     * only when the request needs a follow-up. It then logs the grant and schedules the actual
     * work 500 ms later through ExecutorHolder4 as an ArgRunnable.
     */
    public static final Object startDownload(DispatchingLambda5 lambda) {
        EventBus4.post(new DownloadAction(false, false, 6));
        if (((DownloadRequest) lambda.captured0).needsFollowUp()) {
            EventBus4.post(new DownloadAction(true, false, 6));
        }
        LogUtils.log(4, "download-request-permission", "download permission is granted, start download.");
        ExecutorHolder4 executor = ExecutorHolder4.INSTANCE;
        DownloadRequest request = (DownloadRequest) lambda.captured0;
        Activity activity = (Activity) lambda.captured1;
        DownloadCallback6 callback = (DownloadCallback6) lambda.captured2;
        // ArgRunnable takes activity, request and callback in that order, unlike the slot order.
        // Because of the delay, both events above are posted before the download runnable runs.
        executor.postDelayed(500L, new ArgRunnable(activity, request, callback, 2));
        return Unit.INSTANCE;
    }

    /**
     * Adds a song to the music library from the music detail page (index 14; slots: button
     * handler, song request, completion function). The order is: analytics click, handler
     * notification with entry id 4010, the add request to DspManager, and then the captured
     * function. The caller's follow-up therefore runs only after the add request is issued.
     */
    public static final Object addSongToLibrary(DispatchingLambda5 lambda) {
        ((DspButtonHandler) lambda.captured0).getClass();
        DspAnalytics.logClick("music_detail_page", "add_song_button", "Add Song directly to your Music Library", "music",
                "tt_to_dsp", "4010");
        ((DspButtonHandler) lambda.captured0).onEntryClicked("4010");
        DspManager.INSTANCE.addSong(DspEntrySource.MUSIC_DETAIL, (DspSongRequest) lambda.captured1);
        ((Function0) lambda.captured2).invoke();
        return Unit.INSTANCE;
    }

    /**
     * Hides the captured text view through ViewUtils.setVisibility, then has the series detail
     * fragment restore the captured view (index 15).
     */
    public static Object hideAndRestoreView(DispatchingLambda5 lambda) {
        ViewUtils.setVisibility((TuxTextView) lambda.captured0, 8);
        SeriesInnerFeedDetailPageFragment fragment = (SeriesInnerFeedDetailPageFragment) lambda.captured1;
        View view = (View) lambda.captured2;
        fragment.getClass();
        SeriesInnerFeedDetailPageFragment.restoreView(view);
        return Unit.INSTANCE;
    }

    /**
     * Opens the music-tab application banner for a user and logs apply_music_tab_click (index 16;
     * slots: user, context, origin music argument). A null user, or a user without music-tab info,
     * returns Unit without routing or logging.
     */
    public static Object openMusicTabBanner(DispatchingLambda5 lambda) {
        User user = (User) lambda.captured0;
        if (user != null) {
            MusicTabInfo musicTabInfo = user.getMusicTabInfo();
            if (musicTabInfo != null) {
                MusicTabClaimInfo musicTabClaimInfo = musicTabInfo.musicTabClaimInfo;
                MusicTabClaimInfo currentClaimInfo;
                // The URL depends on the claim state. Claim info with a status other than
                // UNCLAIMED builds the user-specific banner URL. Missing claim info or UNCLAIMED
                // builds a status-based URL, where missing info passes null to ClaimStatus.of.
                String url = musicTabClaimInfo != null && musicTabClaimInfo.status != ClaimStatus.UNCLAIMED.getValue()
                        ? new UrlBuilder(BannerUrlFactory.forUser(BannerType.MUSIC_TAB_BANNER, user)).build()
                        : new UrlBuilder(BannerUrlFactory.forStatus(BannerType.MUSIC_TAB_BANNER,
                        ClaimStatus.Companion.of((currentClaimInfo = musicTabInfo.musicTabClaimInfo) != null
                        ? Integer.valueOf(currentClaimInfo.status) : null))).build();
                // The route is opened from the context returned by ViewUtils.unwrapContext, not
                // from the captured context itself.
                SmartRouter.buildRoute(ViewUtils.unwrapContext((Context) lambda.captured1), url).open();
                ParamBuilder paramBuilder = new ParamBuilder();
                paramBuilder.putEncoded("enter_from", "others_homepage");
                OriginMusicArg musicArg = (OriginMusicArg) lambda.captured2;
                String userId;
                // A null music argument or a null user id logs to_user_id as an empty string.
                if (musicArg == null || (userId = musicArg.getUserId()) == null) {
                    userId = "";
                }
                paramBuilder.putEncoded("to_user_id", userId);
                paramBuilder.putEncoded("status", MusicTabStatusHelper.statusOf(user));
                EventTracker2.logEvent("apply_music_tab_click", paramBuilder.values);
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Removes anchor templates from a video (index 17; slots: aweme, remover, context). Three
     * independent checks run in order, and any number of them may send a RemoveTemplateApi
     * request: a plain template, a PUGC template gated by a setting, and a photo-mode template
     * with toast text. Each request carries the app id as a string and the video's aid, and each
     * result goes to a callback built around the same aweme.
     */
    public static final Object removeTemplates(DispatchingLambda5 lambda) {
        if (AnchorTemplateHelper.hasTemplate((Aweme) lambda.captured0)) {
            TemplateRemover remover = (TemplateRemover) lambda.captured1;
            Context context = (Context) lambda.captured2;
            Aweme aweme = (Aweme) lambda.captured0;
            remover.getClass();
            RemoveTemplateApi api = RemoveTemplateApi.INSTANCE;
            AppContextHolder3.INSTANCE.getClass();
            // The template id comes from AnchorTemplateHelper.getTemplateId, and no toast text is
            // passed.
            RemoveTemplateApi.removeTemplate(api, context, String.valueOf(AppContextHolder3.appId), aweme.getAid(), AnchorTemplateHelper.getTemplateId(aweme), null,
                    new AwemeResultLambda(aweme, 1392), 48);
        }
        // The PUGC path needs both the anchor-type setting reading true and a PUGC template on the
        // video. Unboxing throws NullPointerException if the setting reads null.
        if ((Boolean) SettingsReader.read(AnchorSettingsProvider.get(), SettingKeyFactory.forAnchorType(AnchorType.ANCHOR_PUGC_TEMPLATE.getTYPE()))
                && AnchorTemplateHelper.hasPugcTemplate((Aweme) lambda.captured0)) {
            TemplateRemover remover = (TemplateRemover) lambda.captured1;
            Context context = (Context) lambda.captured2;
            Aweme aweme = (Aweme) lambda.captured0;
            remover.getClass();
            RemoveTemplateApi api = RemoveTemplateApi.INSTANCE;
            AppContextHolder3.INSTANCE.getClass();
            String appId = String.valueOf(AppContextHolder3.appId);
            String aid = aweme.getAid();
            Iterator<AnchorCommonStruct> iterator = aweme.getAnchors().iterator();
            AnchorCommonStruct anchor;
            // Finds the first anchor whose type equals the PUGC type and uses its id. If none
            // matches, NoSuchElementException is thrown, so hasPugcTemplate returning true must
            // imply that such an anchor exists.
            do {
                if (!iterator.hasNext()) {
                    throw new NoSuchElementException("Collection contains no element matching the predicate.");
                }
                anchor = iterator.next();
            } while (anchor.getType() != AnchorType.ANCHOR_PUGC_TEMPLATE.getTYPE());
            RemoveTemplateApi.removeTemplate(api, context, appId, aid, anchor.getId(), null, new AwemeResultLambda(aweme, 1391), 48);
        }
        Aweme aweme = (Aweme) lambda.captured0;
        AnchorType photoModeType = AnchorType.ANCHOR_PHOTO_MODE_TEMPLATE;
        if (AnchorTemplateHelper.hasAnchorOfType(photoModeType.getTYPE(), aweme)) {
            TemplateRemover remover = (TemplateRemover) lambda.captured1;
            Context context = (Context) lambda.captured2;
            Aweme targetAweme = (Aweme) lambda.captured0;
            int type = photoModeType.getTYPE();
            remover.getClass();
            // type was read from the same enum constant just above, so this comparison picks the
            // toast string rather than null.
            String toastText = type == photoModeType.getTYPE() ? context.getString(2131840990) : null;
            RemoveTemplateApi api = RemoveTemplateApi.INSTANCE;
            AppContextHolder3.INSTANCE.getClass();
            String appId = String.valueOf(AppContextHolder3.appId);
            String aid = targetAweme.getAid();
            // Same first-match search as the PUGC path, now on the photo-mode type, and it throws
            // the same exception when no anchor matches.
            Iterator<AnchorCommonStruct> iterator = targetAweme.getAnchors().iterator();
            AnchorCommonStruct anchor;
            do {
                if (!iterator.hasNext()) {
                    throw new NoSuchElementException("Collection contains no element matching the predicate.");
                }
                anchor = iterator.next();
            } while (anchor.getType() != type);
            // Unlike the other two requests, this one passes toast text and an AnchorResultLambda
            // that also receives the anchor type.
            RemoveTemplateApi.removeTemplate(api, context, appId, aid, anchor.getId(), toastText, new AnchorResultLambda(targetAweme, type, 0), 16);
        }
        return Unit.INSTANCE;
    }

    /**
     * Starts a ShareJob coroutine on a new scope built on DefaultDispatcher (index 18). The scope
     * is not stored anywhere in this class, so this method keeps no handle with which to cancel
     * the job.
     */
    public static final Object launchShareJob(DispatchingLambda5 lambda) {
        CoroutineLauncher.launch(CoroutineScopeFactory.create(DefaultDispatcher.INSTANCE), null, null, new ShareJob((ShareSource) lambda.captured0, (Context) lambda.captured1, (Activity) lambda.captured2, null),
                3);
        return Unit.INSTANCE;
    }

    /**
     * Shows the paid-content panel with the captured presenter and callback (index 19).
     */
    public static final Object showPaidContentPanel(DispatchingLambda5 lambda) {
        ((PaidContentVideoPanel) lambda.captured0).showPanel((PanelPresenter) lambda.captured1, (PanelCallback) lambda.captured2);
        return Unit.INSTANCE;
    }

    /**
     * Opens a playlist from the favourites tab of the personal homepage (index 2; slots: mix info,
     * context, collection cell). It tracks the entry, opens //mix/detail with a MixEventInfo and a
     * session id, and logs two events that share that id. It then updates the tapped item in the
     * cell's view model and starts a refresh job on the IO dispatcher.
     */
    public static final Object openFavouritePlaylist(DispatchingLambda5 lambda) {
        PlaylistTracker tracker = PlaylistTracker.INSTANCE;
        Map enterParams = MapUtils2.mapOf(new Pair<>("enter_method", "favourite_playlist"),
                new Pair<>("playlist_previous_page", "personal_homepage"));
        tracker.getClass();
        PlaylistTracker.trackEnter(enterParams, true);
        // The session id is the hashCode of the mix id followed by the current millis, as a
        // decimal string. For id 42 at millis 1000 it is the hash of the string 421000; a null id
        // is appended as the text null.
        String sessionId = String.valueOf(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(((MixInfo) lambda.captured0).id).append(System.currentTimeMillis()))
                .hashCode());
        SmartRoute route = SmartRouter.buildRoute((Context) lambda.captured1, "//mix/detail");
        MixEventInfo eventInfo = new MixEventInfo();
        MixInfo mixInfo = (MixInfo) lambda.captured0;
        eventInfo.setMixId(mixInfo.id);
        eventInfo.setMUsrId(mixInfo.authorUid);
        eventInfo.setMNeedShowDialog(true);
        eventInfo.setShowLast(true);
        Integer totalVideoCount = mixInfo.totalVideoCount;
        // A null total video count becomes 0.
        eventInfo.setTotalVideoCount(totalVideoCount != null ? totalVideoCount.intValue() : 0);
        eventInfo.setMVideoFrom("from_mix_detail_item");
        eventInfo.setEnterMethod("favourite_playlist");
        eventInfo.setMEventType("favourite_playlist");
        String mixId = eventInfo.getMixId();
        // The view model key falls back to an empty string when the mix id is null.
        eventInfo.setViewModelKey(mixId == null ? "" : mixId);
        route.withParam("mix_video_list_params", eventInfo);
        route.withParam("enter_from", "playlist");
        route.withParam("key_playlist_previous_page", "personal_homepage");
        route.withParam("tab_name", "favourite_playlist");
        // key_need_preload is passed as false, and the route opens before either event is logged.
        route.withParam("key_need_preload", false);
        route.withParam("playlist_session_id", sessionId);
        route.open();
        Pair[] entranceParams = new Pair[4];
        entranceParams[0] = new Pair<>("enter_from", "personal_homepage");
        entranceParams[1] = new Pair<>("tab_name", "favourite_playlist");
        String playlistId = ((MixInfo) lambda.captured0).id;
        entranceParams[2] = new Pair<>("playlist_id", playlistId);
        String enterMethod = ((PlaylistCollectionCell) lambda.captured2).getEnterMethod();
        entranceParams[3] = new Pair<>("enter_method", enterMethod);
        // click_playlist_entrance uses the cell's own enter method. enter_playlist_detail below
        // hard-codes favourite_playlist and adds the author id and session id.
        EventTracker2.logEvent("click_playlist_entrance", MapUtils2.mapOf(entranceParams));
        Pair[] detailParams = new Pair[6];
        detailParams[0] = new Pair<>("enter_from", "personal_homepage");
        detailParams[1] = new Pair<>("enter_method", "favourite_playlist");
        detailParams[2] = new Pair<>("tab_name", "favourite_playlist");
        String detailPlaylistId = ((MixInfo) lambda.captured0).id;
        detailParams[3] = new Pair<>("playlist_id", detailPlaylistId);
        String authorUid = ((MixInfo) lambda.captured0).authorUid;
        detailParams[4] = new Pair<>("author_id", authorUid);
        detailParams[5] = new Pair<>("playlist_session_id", sessionId);
        EventTracker2.logEvent("enter_playlist_detail", MapUtils2.mapOf(detailParams));
        AssemVMLazy vmLazy = ((PlaylistCollectionCell) lambda.captured2).vmLazy;
        DelegatedProperty<Object>[] delegatedProps = PlaylistCollectionCell.delegatedProps;
        // Reading vmLazy yields the cell's PlaylistCollectionVM. A null item list in its state
        // skips the local update below but not the refresh.
        PlaylistCollectionVM viewModel = (PlaylistCollectionVM) vmLazy.getValue();
        String clickedId = ((MixInfo) lambda.captured0).id;
        List<MixItem> items = ((PlaylistState) viewModel.getState_2()).data.items;
        if (items != null) {
            Iterator<MixItem> iterator = items.iterator();
            Object candidate;
            // First-match search by mix id. Intrinsics.areEqual treats two nulls as equal, and no
            // match leaves candidate null, which skips the replacement.
            do {
                if (!iterator.hasNext()) {
                    candidate = null;
                    break;
                }
                candidate = iterator.next();
            } while (!Intrinsics.areEqual(((MixItem) candidate).info.id, clickedId));
            MixItem item = (MixItem) candidate;
            if (item != null) {
                // Replace the item with a copy that drops its fourth-from-last field
                int listIndex = viewModel.listIndexOf(item);
                MixInfo info = item.info;
                String id = info.id;
                String coverUrl = info.coverUrl;
                String name = info.name;
                Integer itemVideoCount = info.totalVideoCount;
                String itemAuthorUid = info.authorUid;
                Integer mixLabel = info.mixLabel;
                // The copy keeps id, cover URL, name, video count, author uid and label, and
                // passes null as the fifth argument. listSetItemAt puts it at the index found by
                // listIndexOf.
                MixInfo updatedInfo = new MixInfo(id, coverUrl, name, itemVideoCount, null, itemAuthorUid, mixLabel);
                viewModel.listSetItemAt(listIndex, new MixItem(updatedInfo));
            }
        }
        // The refresh runs in the view model's scope on the IO dispatcher with the clicked id, so
        // it is cancelled when the view model is cleared.
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers2.io, null, new PlaylistRefreshJob(viewModel, clickedId, null), 2);
        return Unit.INSTANCE;
    }

    public static final Object showPaidContentPanel2(DispatchingLambda5 lambda) {
        ((PaidContentVideoPanel) lambda.captured0).showPanel((PanelPresenter) lambda.captured1, (PanelCallback) lambda.captured2);
        return Unit.INSTANCE;
    }

    /**
     * Handles a tap on the author in the playlist videos dialog (index 3; slots: dialog, tapped
     * view, feed param). With no host activity it does nothing. Otherwise it logs
     * playlist_panel_author_click, posts an enter event, and opens //user/profile for the dialog's
     * author.
     */
    public static final Object openAuthorProfile(DispatchingLambda5 lambda) {
        HostActivity activity = ((MixVideosDialog) lambda.captured0).getActivity();
        if (activity != null) {
            MixVideosDialog dialog = (MixVideosDialog) lambda.captured0;
            View clickedView = (View) lambda.captured1;
            FeedParam feedParam = (FeedParam) lambda.captured2;
            MixAnalytics analytics = MixAnalytics.INSTANCE;
            Aweme aweme = dialog.aweme;
            View avatar = null;
            // A null aweme sends a null group id in both events.
            String groupId = aweme != null ? aweme.getGroupId() : null;
            String authorUid = dialog.authorUid;
            String playlistId = dialog.playlistId;
            // Compares the dialog's author uid with the current user's uid; putInt below maps true
            // to 1 and false to 0.
            Boolean isAuthor = Intrinsics.areEqual(authorUid, ((UserService2) ServiceLocator3.getUserService()).getCurUser().getUid());
            analytics.getClass();
            ParamBuilder paramBuilder = new ParamBuilder();
            paramBuilder.putEncoded("enter_from", "playlist_inner_flow");
            paramBuilder.putEncoded("group_id", groupId);
            paramBuilder.putEncoded("author_id", authorUid);
            paramBuilder.putEncoded("playlist_id", playlistId);
            paramBuilder.putInt(Intrinsics.areEqual(isAuthor, Boolean.TRUE) ? 1 : 0, "is_author");
            EventTracker2.logEvent("playlist_panel_author_click", paramBuilder.values);
            Aweme currentAweme = dialog.aweme;
            String currentGroupId = currentAweme != null ? currentAweme.getGroupId() : null;
            String currentAuthorUid = dialog.authorUid;
            String currentPlaylistId = dialog.playlistId;
            View avatarView = dialog.avatarView;
            // The avatar view is looked up once and cached on the dialog. If the dialog has no
            // root view yet, null is cached, and the lookup repeats on the next tap.
            if (avatarView == null) {
                View root = dialog.getView();
                if (root != null) {
                    avatar = root.findViewById(online.lihon.tiktok.R.id.user_avatar);
                }
                dialog.avatarView = (AvatarView3) avatar;
                avatarView = avatar;
            }
            // A tapped view equal to the avatar gives click_head; any other view, such as the
            // name, gives click_name.
            String enterMethod = Intrinsics.areEqual(clickedView, avatarView) ? "click_head" : "click_name";
            Aweme eventAweme = dialog.aweme;
            int pageType = feedParam.getPageType();
            EventFiller filler = EventFiller.INSTANCE;
            EnterEventBuilder event = new EnterEventBuilder();
            // The page type from the feed param is set together with the aweme, and
            // EventFiller.fill runs on the event before it is posted.
            event.setAweme(pageType, eventAweme);
            event.enterFrom = "playlist";
            event.enterMethod = enterMethod;
            EventParamsPolicy policy = EventParamsPolicyHolder.DEFAULT;
            event.put("playlist_enter_method", "playlist_panel", policy);
            event.put("group_id", currentGroupId, policy);
            event.put("author_id", currentAuthorUid, policy);
            event.put("playlist_id", currentPlaylistId, policy);
            filler.getClass();
            EventFiller.fill(eventAweme, event);
            event.post();
            // The profile route carries uid, sec_user_id and enter_from, and is built on the host
            // activity rather than on the dialog.
            SmartRoute route = SmartRouter.buildRoute(activity, "//user/profile");
            route.withParam("uid", dialog.authorUid);
            route.withParam("sec_user_id", dialog.secUserId);
            route.withParam("enter_from", "playlist_inner_flow");
            route.addFlags(536870912);
            route.open();
        }
        return Unit.INSTANCE;
    }

    /**
     * Builds a debug string for anchor parameters (index 4; slots: anchor list, anchor, aweme),
     * any of which may be null. For three anchors, an anchor with standard component info and aid
     * 7, it returns [ConfigProvider] provideCustomParams: anchorCount=3, hasStandardInfo=true,
     * aid=7. A null list prints anchorCount=null, a null anchor gives hasStandardInfo=false, and a
     * null aweme prints aid=null.
     */
    public static final Object describeAnchorParams(DispatchingLambda5 lambda) {
        StringBuilder builder = StringBuilderUtils.newBuilder().append("[ConfigProvider] provideCustomParams: anchorCount=");
        List anchors = (List) lambda.captured0;
        StringBuilder countBuilder = builder.append(anchors != null ? Integer.valueOf(anchors.size()) : null)
                .append(", hasStandardInfo=");
        AnchorCommonStruct anchor = (AnchorCommonStruct) lambda.captured1;
        StringBuilder infoBuilder = countBuilder.append(anchor != null && anchor.getStandardComponentInfo() != null).append(", aid=");
        Aweme aweme = (Aweme) lambda.captured2;
        return StringBuilderUtils.build(infoBuilder.append(aweme != null ? aweme.getAid() : null));
    }

    /**
     * Builds an EventPayload2 for an auth cell (index 5; slots: auth info, user, cell). Only id,
     * user, title, subtitle, description, the cell item's type and the source name come from the
     * inputs. Every other argument is a fixed null, 0, false or trailing constant.
     */
    public static final Object buildAuthEvent(DispatchingLambda5 lambda) {
        AuthInfo info = (AuthInfo) lambda.captured0;
        String id = info.id;
        User user = (User) lambda.captured1;
        String title = info.title;
        String subtitle = info.subtitle;
        String description = info.description;
        AuthCellItem item = (AuthCellItem) ((AuthMaFPowerCell) lambda.captured2).getItem();
        // A cell without an item gives a null type.
        Integer type = item != null ? Integer.valueOf(item.getType()) : null;
        AuthMaFPowerCell cell = (AuthMaFPowerCell) lambda.captured2;
        String sourceName = ((AuthInfo) lambda.captured0).sourceName;
        cell.getClass();
        // The source is the name() of the enum constant that parseSource returns for the info's
        // source name.
        String source = AuthMaFPowerCell.parseSource(sourceName).name();
        return new EventPayload2(id, user, title, null, subtitle, description, type, null, null, null, source, null, null, null, null, null, null, 0,
                0, null, 0, null, false, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, 0, null, null, null, null, null, null, null, null, 0, null, null, 0, null, null, null, 0, 0,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, -1144, -1, 32767);
    }

    public static Object resolveViewModel3(DispatchingLambda5 lambda) {
        return ViewModelProviders.of(((Fragment) lambda.captured0).requireActivity(), ViewModelFactoryHolder.INSTANCE)
                .get(ClassNameResolver.resolveClass((AssemClass) lambda.captured2).getName(), ClassNameResolver.resolveClass((AssemClass) lambda.captured1));
    }

    /**
     * Shows a popup anchored to the captured view with the captured content (index 7), using fixed
     * true, false and null for the remaining arguments.
     */
    public static final Object showPopup(DispatchingLambda5 lambda) {
        PopupPresenter.show((Context) lambda.captured0, (View) lambda.captured1, (PopupContent) lambda.captured2, true, false, null);
        return Unit.INSTANCE;
    }

    /**
     * Discards the profile AIGC progress (index 8; slots: assem, function, host activity). It logs
     * a static message and records a discard action with speed, elapsed time, enter-from and
     * progress id. It then dismisses the assem with a DispatchLambda7 built from the activity and
     * the assem, and finally calls the captured function.
     */
    public static final Object discardAigcProgress(DispatchingLambda5 lambda) {
        LazyLogger.log(StaticLambdas.get(475));
        ProgressTracker2 tracker = ProgressTracker2.INSTANCE;
        String speed = ((ProfileAigcProgressAssem) lambda.captured0).fastMode ? "fast" : "slow";
        // Elapsed time is taken on SystemClock.elapsedRealtime, so the difference is meaningful
        // only if startTime came from the same clock. A start of 10000 read at 13500 gives 3500
        // ms.
        Long elapsed = SystemClock.elapsedRealtime() - ((ProfileAigcProgressAssem) lambda.captured0).startTime;
        String enterFrom = ((ProfileAigcProgressAssem) lambda.captured0).getEnterFrom();
        String progressId = ((ProfileAigcProgressAssem) lambda.captured0).progressId;
        tracker.getClass();
        ProgressTracker2.logAction(elapsed, speed, "discard", enterFrom, progressId);
        ProfileAigcProgressAssem assem = (ProfileAigcProgressAssem) lambda.captured0;
        // The action is logged from the assem's fields before dismissal, and the captured function
        // runs after dismissWith returns.
        assem.dismissWith(new DispatchLambda7((HostActivity) lambda.captured2, assem, 120));
        ((Function0) lambda.captured1).invoke();
        return Unit.INSTANCE;
    }

    /**
     * Same lookup as resolveViewModel, reached through index 9.
     */
    public static Object resolveViewModel4(DispatchingLambda5 lambda) {
        return ViewModelProviders.of(((Fragment) lambda.captured0).requireActivity(), ViewModelFactoryHolder.INSTANCE)
                .get(ClassNameResolver.resolveClass((AssemClass) lambda.captured2).getName(), ClassNameResolver.resolveClass((AssemClass) lambda.captured1));
    }

    /**
     * Layout for showInviteFriends (index 12): activity, behaviour and config go to slots 0, 1 and
     * 2 in parameter order.
     */
    public DispatchingLambda5(HostActivity activity, InviteBehavior behavior, InviteSelectionConfig config, int index) {
        super(0);
        dispatchIndex = index;
        captured0 = activity;
        captured1 = behavior;
        captured2 = config;
    }

    /**
     * Layout for discardAigcProgress (index 8). The activity parameter comes first but is stored
     * in captured2, with the assem in captured0 and the function in captured1.
     */
    public DispatchingLambda5(HostActivity activity, ProfileAigcProgressAssem assem, Function0 function, int index) {
        super(0);
        dispatchIndex = index;
        captured0 = assem;
        captured1 = function;
        captured2 = activity;
    }

    /**
     * Layout for buildAuthEvent (index 5), in parameter order.
     */
    public DispatchingLambda5(AuthInfo info, User user, AuthMaFPowerCell cell, int index) {
        super(0);
        dispatchIndex = index;
        captured0 = info;
        captured1 = user;
        captured2 = cell;
    }

    /**
     * Layout for addSongToLibrary (index 14); that handler calls the function last.
     */
    public DispatchingLambda5(DspButtonHandler handler, DspSongRequest request, Function0 function, int index) {
        super(0);
        dispatchIndex = index;
        captured0 = handler;
        captured1 = request;
        captured2 = function;
    }

    /**
     * Layout for launchShareJob (index 18), in parameter order.
     */
    public DispatchingLambda5(ShareSource source, Context context, Activity activity, int index) {
        super(0);
        dispatchIndex = index;
        captured0 = source;
        captured1 = context;
        captured2 = activity;
    }

    /**
     * Layout for toggleBiometricUnlock (index 0): switch, fragment and host in slots 0 to 2.
     */
    public DispatchingLambda5(SwitchAccessory accessory, ACEntranceUnlockToggleSettingFragment fragment, AccessoryHost host, int index) {
        super(0);
        dispatchIndex = index;
        captured0 = accessory;
        captured1 = fragment;
        captured2 = host;
    }

    /**
     * Layout for startDownload (index 13). The request goes to captured0 and the activity to
     * captured1, the reverse of their parameter order.
     */
    public DispatchingLambda5(Activity activity, DownloadRequest request, DownloadCallback6 callback, int index) {
        super(0);
        dispatchIndex = index;
        captured0 = request;
        captured1 = activity;
        captured2 = callback;
    }

    /**
     * Layout for showPopup (index 7), in parameter order.
     */
    public DispatchingLambda5(Context context, View view, PopupContent content, int index) {
        super(0);
        dispatchIndex = index;
        captured0 = context;
        captured1 = view;
        captured2 = content;
    }

    /**
     * Layout for removeTemplates (index 17): aweme, remover and context in slots 0 to 2. This
     * overload and the next share their first two parameter types and differ only in the third,
     * TemplateRemover here and Integer there.
     */
    public DispatchingLambda5(Context context, Aweme aweme, TemplateRemover remover, int index) {
        super(0);
        dispatchIndex = index;
        captured0 = aweme;
        captured1 = remover;
        captured2 = context;
    }

    /**
     * Layout for buildPlaylistDescList (index 1). A null colour makes that handler fall back to
     * the theme attribute.
     */
    public DispatchingLambda5(Context context, Aweme aweme, Integer color, int index) {
        super(0);
        dispatchIndex = index;
        captured0 = aweme;
        captured1 = color;
        captured2 = context;
    }

    /**
     * Layout for the activity-scoped view model lookups (indices 6, 9, 10 and 11). captured1
     * resolves to the class to create, and captured2 to the class whose name is the key.
     */
    public DispatchingLambda5(Fragment fragment, AssemClass viewModelClass, AssemClass keyClass, int index) {
        super(0);
        dispatchIndex = index;
        captured0 = fragment;
        captured1 = viewModelClass;
        captured2 = keyClass;
    }

    /**
     * Layout for hideAndRestoreView (index 15), in parameter order.
     */
    public DispatchingLambda5(TuxTextView textView, SeriesInnerFeedDetailPageFragment fragment, View view, int index) {
        super(0);
        dispatchIndex = index;
        captured0 = textView;
        captured1 = fragment;
        captured2 = view;
    }

    /**
     * Layout for openFavouritePlaylist (index 2), in parameter order.
     */
    public DispatchingLambda5(MixInfo info, Context context, PlaylistCollectionCell cell, int index) {
        super(0);
        dispatchIndex = index;
        captured0 = info;
        captured1 = context;
        captured2 = cell;
    }

    /**
     * Layout for openAuthorProfile (index 3), in parameter order.
     */
    public DispatchingLambda5(MixVideosDialog dialog, View view, FeedParam feedParam, int index) {
        super(0);
        dispatchIndex = index;
        captured0 = dialog;
        captured1 = view;
        captured2 = feedParam;
    }

    /**
     * Layout for openMusicTabBanner (index 16). The user and arg may be null, and that handler
     * checks both.
     */
    public DispatchingLambda5(User user, Context context, OriginMusicArg arg, int index) {
        super(0);
        dispatchIndex = index;
        captured0 = user;
        captured1 = context;
        captured2 = arg;
    }

    /**
     * Layout for showPaidContentPanel and showPaidContentPanel2 (indices 19 and 20).
     */
    public DispatchingLambda5(PaidContentVideoPanel panel, PanelPresenter presenter, PanelCallback callback, int index) {
        super(0);
        dispatchIndex = index;
        captured0 = panel;
        captured1 = presenter;
        captured2 = callback;
    }

    /**
     * Layout for describeAnchorParams (index 4); all three values may be null.
     */
    public DispatchingLambda5(List list, AnchorCommonStruct struct, Aweme aweme, int index) {
        super(0);
        dispatchIndex = index;
        captured0 = list;
        captured1 = struct;
        captured2 = aweme;
    }

    // Each constructor call site picks its behaviour through dispatchIndex
    @Override
    public final Object invoke() {
        // Indices outside 0 to 20 return null rather than throwing.
        switch (dispatchIndex) {
            case 0:
                return toggleBiometricUnlock(this);
            case 1:
                return buildPlaylistDescList(this);
            case 2:
                return openFavouritePlaylist(this);
            case 3:
                return openAuthorProfile(this);
            case 4:
                return describeAnchorParams(this);
            case 5:
                return buildAuthEvent(this);
            case 6:
                return resolveViewModel3(this);
            case 7:
                return showPopup(this);
            case 8:
                return discardAigcProgress(this);
            case 9:
                return resolveViewModel4(this);
            case 10:
                return resolveViewModel(this);
            case 11:
                return resolveViewModel2(this);
            case 12:
                return showInviteFriends(this);
            case 13:
                return startDownload(this);
            case 14:
                return addSongToLibrary(this);
            case 15:
                return hideAndRestoreView(this);
            case 16:
                return openMusicTabBanner(this);
            case 17:
                return removeTemplates(this);
            case 18:
                return launchShareJob(this);
            case 19:
                return showPaidContentPanel(this);
            case 20:
                return showPaidContentPanel2(this);
            default:
                return null;
        }
    }
}
