/*
 * Declares the share operations that callers reach through one interface. These cover building and
 * showing share sheets, panels and dialogs, sharing Aweme items, users, comments, stickers and
 * live rooms, sending shares to channels or chosen users, and reporting share events and results.
 * The interface holds no state and fixes no call order, so both rest with the implementation.
 * Results from one method feed others: the SharePanelConfig2 from convertSharePackage goes to
 * showSharePanel or showSharePanelOptions, and a SheetState from the builders that return one goes
 * to executeShareTask. Callbacks come as listener types or as Kotlin function types.
 */
package com.ss.android.ugc.aweme.share;

import X._03X3;
import app.ui.AwemeProvider;
import common.AwemeShareInfo;
import common.AwemeSharePanel;
import app.ui.BridgeContext;
import common.CommentShareCallback;
import common.LiveEventShareCallback;
import app.ui.LiveShareCallback;
import common.LiveShareDialog;
import common.LiveShareParams;
import app.ui.LiveSharePanelCallback;
import app.ui.NowPostIncentivePanelArgs;
import app.ui.ShareChannel;
import common.ShareChannelCallback;
import common.ShareChannelInfo;
import common.ShareDialogArgs;
import common.ShareGuideConfig;
import common.ShareGuideDismissListener;
import common.ShareGuideListener;
import common.ShareOptions;
import common.SharePanelArgs;
import app.ui.SharePanelConfig2;
import common.ShareRequest;
import common.ShareResult;
import common.ShareSettings;
import common.ShareSheetHolder;
import common.ShareSheetListener;
import common.ShareSheetParams;
import common.ShareTaskArgs;
import common.ShareUpdateInfo;
import common.SheetItem;
import common.SheetState;
import app.ui.TabRoute;
import common.HostActivity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import com.bytedance.android.live.interact.MultiGuestLiveEvent;
import com.bytedance.android.live.liveinteract.multilive.model.GetLiveEventUserResponse;
import com.bytedance.common.utility.collection.WeakHandler;
import com.bytedance.tux.sheet.sheet.TuxSheet;
import com.ss.android.ugc.aweme.badge.EditProfileBadgeDialog;
import com.ss.android.ugc.aweme.base.share.ShareInfo;
import com.ss.android.ugc.aweme.comment.model.Comment;
import com.ss.android.ugc.aweme.creative.model.music.AVMusic;
import com.ss.android.ugc.aweme.feed.landscape.LandscapeFragmentPanel;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.LiveEvent;
import com.ss.android.ugc.aweme.feed.model.upvote.UpvoteStruct;
import com.ss.android.ugc.aweme.im.common.model.StickerItem;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.aweme.share.base.model.BaseSharePackage;
import com.ss.android.ugc.aweme.share.core.protocol.ShareConfiguration;
import com.ss.android.ugc.aweme.share.download.VideoDownloadFailedNoticeHelper;
import com.ss.android.ugc.aweme.share.improve.pkg.AwemeSharePackage;
import com.ss.android.ugc.aweme.share.improve.pkg.LiveSharePackage;
import com.ss.android.ugc.aweme.share.improve.pkg.RepostSharePackage;
import com.ss.android.ugc.aweme.sharer.model.SharePackage;
import com.ss.android.ugc.aweme.shortvideo.publish.CreateAwemeResponse;
import com.ss.android.ugc.aweme.sticker.model.NewFaceStickerBean;

import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public interface ShareService {
   /**
    * Six methods take this same Activity, LiveShareParams and LiveShareCallback triple and differ
    * in what they return: TuxSheet here, then ShareSheetHolder, a live host dialog, a
    * LiveShareDialog, or void for showShareDialogForAweme and shareSubscribeLink.
    */
   TuxSheet buildShareSheet(Activity activity, LiveShareParams liveShareParams, LiveShareCallback callback);

   /**
    * The interface enforces no order among initialize, isShareReady and releaseShareResources, so
    * check the implementation before relying on one.
    */
   void initialize();

   boolean isShareReady();

   void showSharePanelOptions(Activity activity, SharePanelConfig2 panelConfig, boolean firstFlag, boolean secondFlag);

   /**
    * Returns a raw List, so its elements carry no declared type and callers must cast them.
    */
   List getShareTargets(Activity activity, Aweme aweme, String key);

   void shareToChannel(Activity activity, String channel, TabRoute tabRoute, String firstValue, String secondValue);

   /**
    * Takes and returns raw Lists, so the element type is not checked at compile time.
    */
   List filterShareTargets(Context context, List targets);

   SharePanelConfig2 convertSharePackage(BaseSharePackage sharePackage);

   /**
    * Unlike the live sheet builders, this takes a LiveSharePanelCallback and a User.
    */
   TuxSheet showUserShareSheet(Activity activity, LiveShareParams liveShareParams, LiveSharePanelCallback callback, User user);

   RepostSharePackage createRepostPackage(Context context, Aweme aweme, UpvoteStruct upvote, String firstValue, String secondValue, String thirdValue);

   void releaseShareResources();

   boolean canShareMusic(AVMusic music, String key);

   /**
    * Both callbacks are Kotlin Function0 values that take no arguments. The AwemeProvider here is
    * raw, unlike the AwemeProvider<ShareOptions> that other methods take.
    */
   void shareAwemeWithCallbacks(Context context, Aweme aweme, AwemeProvider awemeProvider, String firstValue, String secondValue, String thirdValue, String fourthValue, Function0 firstCallback, Function0 secondCallback);

   ShareSheetHolder buildAwemeSheet(Activity activity, LiveShareParams liveShareParams, LiveShareCallback callback);

   void reportShareEvent(Aweme aweme, HostActivity hostActivity, String firstValue, String secondValue, SharePackage sharePackage);

   /**
    * Boxed Integer and Long let callers pass null, so an implementation that unboxes them without
    * a check would throw NullPointerException.
    */
   void reportShareResult(Integer firstCode, Integer secondCode, String firstValue, String secondValue, Long duration);

   void shareComment(HostActivity hostActivity, Aweme aweme, Comment comment, Bundle extras, boolean firstFlag, boolean secondFlag, CommentShareCallback callback);

   void updateShareEntry(Context context, boolean enabled);

   void openShareDialog(Activity activity, ShareDialogArgs dialogArgs);

   ShareSettings getShareConfig();

   SheetState createStickerShare(Context context, StickerItem stickerItem, String firstValue, String secondValue);

   /**
    * Returns Object, so callers must check or cast the result themselves.
    */
   Object shareWithSuspend(HostActivity hostActivity, Bundle extras, _03X3 continuation);

   void shareFragmentAweme(Activity activity, Fragment fragment, Aweme aweme, boolean flag, AwemeProvider awemeProvider, Bundle extras);

   /**
    * LongPressShareListDialogForLiveHost has no import, so it resolves to a type in this same
    * package.
    */
   LongPressShareListDialogForLiveHost createLiveHostShareDialog(Activity activity, LiveShareParams liveShareParams, LiveShareCallback callback);

   boolean isAwemeShareable(Aweme aweme);

   void showShareDialogForAweme(Activity activity, LiveShareParams liveShareParams, LiveShareCallback callback);

   AwemeSharePackage createAwemeSharePackage(HostActivity hostActivity, String firstValue, Aweme aweme, String secondValue);

   void showLiveEventShare(Activity activity, LiveEvent liveEvent, LiveEventShareCallback callback, BridgeContext bridgeContext);

   SheetState buildSharePackageTask(SharePackage sharePackage, Activity activity, ShareSheetListener listener);

   void shareFragmentWithCallback(Context context, Fragment fragment, Aweme aweme, boolean flag, AwemeProvider<ShareOptions> awemeProvider, Bundle extras);

   void clearShareCache();

   void doShareAction(HostActivity hostActivity, Bundle extras);

   AwemeShareInfo getAwemeShareInfo(Activity activity, Aweme aweme);

   void sendAwemeShare(HostActivity hostActivity, Aweme aweme, String key);

   /**
    * Goes the other way from the package builders, from a SharePackage back to an Aweme.
    */
   Aweme extractAwemeFromPackage(SharePackage sharePackage);

   boolean canOpenShareChannel(Context context, ShareChannelInfo channelInfo);

   /**
    * onSheetCreated accepts a function on TuxSheet or any supertype of it, and that function
    * returns Unit.
    */
   void showShareSheetWithCallback(Activity activity, Fragment fragment, Aweme aweme, boolean flag, AwemeProvider<ShareOptions> awemeProvider, Bundle extras,
         Function1<? super TuxSheet, Unit> onSheetCreated);

   void shareLinkText(HostActivity hostActivity, String text);

   SheetState createUserSharePackage(User user, Activity activity, String firstValue, String secondValue);

   Aweme getCurrentShareAweme();

   EditProfileBadgeDialog createProfileBadgeDialog(User user, Function0 callback);

   void sendPrivateShare(HostActivity hostActivity, String key, Aweme aweme);

   void openShareSettings(Activity activity, NowPostIncentivePanelArgs panelArgs);

   /**
    * Takes a SheetState such as those returned by createStickerShare, buildSharePackageTask,
    * createUserSharePackage and createShareTask, together with a SheetItem and a ShareResult.
    */
   void executeShareTask(SheetState sheetState, SheetItem sheetItem, Context context, ShareResult shareResult);

   /**
    * Returns a configuration typed on BaseSharePackage, the same package type that
    * convertSharePackage takes.
    */
   ShareConfiguration<BaseSharePackage> getShareConfiguration(ShareSheetParams sheetParams);

   boolean isAwemeDownloadable(Aweme aweme);

   /**
    * getDownloadFailedNoticeHelper hands out the helper object, while showDownloadFailedNotice
    * works directly from an Activity and a long value.
    */
   VideoDownloadFailedNoticeHelper getDownloadFailedNoticeHelper();

   void showDownloadFailedNotice(Activity activity, long value);

   void shareAwemeToTarget(HostActivity hostActivity, String firstValue, String secondValue, Aweme aweme, List targets, ShareInfo shareInfo, boolean flag, String thirdValue);

   void showSharePanel(SharePanelConfig2 panelConfig, Activity activity, boolean flag);

   /**
    * userIds is a Set, so a repeated id reaches the implementation only once.
    */
   void shareToSelectedUsers(Aweme aweme, Set<String> userIds, String key, Activity activity);

   TuxSheet showShareSheetForFragment(Activity activity, Fragment fragment, Aweme aweme, AwemeProvider<ShareOptions> awemeProvider, Bundle extras);

   AwemeSharePackage createShareChannelPackage(int type, Context context, Aweme aweme, String firstValue, String secondValue, String thirdValue);

   void openSharePanel(Activity activity, SharePanelArgs panelArgs);

   void shareInfoToChannel(HostActivity hostActivity, ShareInfo shareInfo, String channel, ShareChannelCallback callback);

   AwemeSharePanel buildShareResult(Activity activity, Bundle extras, Aweme aweme);

   /**
    * values is an array of any length, including empty, because the signature sets no count.
    */
   ShareRequest createShareRequest(HostActivity hostActivity, LifecycleOwner lifecycleOwner, Aweme aweme, CreateAwemeResponse response, String[] values);

   LiveSharePackage createLiveSharePackage(Activity activity, LiveShareParams liveShareParams);

   void showShareTip(Context context, ShareChannelInfo channelInfo);

   <P extends SharePackage> TuxSheet showSharePackageSheet(P sharePackage, Activity activity, ShareSheetParams sheetParams);

   void sendUserShareMessage(WeakHandler handler, HostActivity hostActivity, User user, List targets, String message);

   TuxSheet showShareSheetWithGuide(Activity activity, ShareGuideConfig guideConfig, ShareGuideListener guideListener, ShareGuideDismissListener dismissListener, String key);

   /**
    * The two sendUserShareMessage methods differ in taking a HostActivity or an Activity. This one
    * adds a tag and a boxed Integer type that may be null.
    */
   void sendUserShareMessageWithTag(WeakHandler handler, Activity activity, User user, List targets, String message, String tag, Integer type);

   void clearUserShareCache();

   SheetState createShareTask(HostActivity hostActivity, ShareTaskArgs taskArgs);

   void sendStickerShare(HostActivity hostActivity, NewFaceStickerBean sticker, String firstValue, List targets, String secondValue, String thirdValue);

   ShareSheetHolder buildLandscapeShareSheet(HostActivity hostActivity, Fragment fragment, Aweme aweme, LandscapeFragmentPanel panel, Bundle extras);

   void showShareDialogWithHandler(Context context, Fragment fragment, Aweme aweme, boolean flag, AwemeProvider<ShareOptions> awemeProvider, Bundle extras, ShareChannel shareChannel);

   void sendShareUpdate(HostActivity hostActivity, ShareUpdateInfo updateInfo);

   LiveShareDialog createShareDialog(Activity activity, LiveShareParams liveShareParams, LiveShareCallback callback);

   void openShareUrl(Activity activity, String url, String key);

   /**
    * The event is named both by eventId and by the MultiGuestLiveEvent, while the room is a
    * primitive long that cannot be null.
    */
   void openLiveEventInviteGuestPanel(Activity activity, String eventId, long roomId, GetLiveEventUserResponse response,
         MultiGuestLiveEvent liveEvent);

   void shareSubscribeLink(Activity activity, LiveShareParams liveShareParams, LiveShareCallback callback);
}
