/*
 * Declares the share capability that hosts reach under the feature id "share". It covers building
 * share packages from videos, comments and groups, sending them to IM contacts or outside
 * channels, showing share panels, sheets and dialogs, and reporting share actions. Only signatures
 * appear, so behaviour, threading and call order are set by ShareFeatureImpl, which the delegate
 * class in this package serves as this interface.
 */
package com.ss.android.ugc.aweme.im.saas.host.api.feature.share;

import app.ChatMessage2;
import app.ContinuationX;
import app.ui.DownloadController;
import app.HostActivity;
import app.ShareCallback;
import app.ui.ShareChannel;
import app.ShareChannelConfig;
import app.ShareFeatureCompanion;
import app.ShareListener;
import app.ui.SharePanelConfig2;
import app.ui.TabRoute;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.bytedance.tux.sheet.sheet.TuxSheet;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.im.common.model.BaseContact;
import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact;
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser;
import com.ss.android.ugc.aweme.im.message.content.CommentContent;
import com.ss.android.ugc.aweme.im.saas.host.api.baseruntime.analytics.IEventTrackingService;
import com.ss.android.ugc.aweme.im.saas.host.api.feature.annotation.Feature;
import com.ss.android.ugc.aweme.im.saas.host.impl.feature.share.CopyStreakLinkChannel;
import com.ss.android.ugc.aweme.share.GroupSharePackage;
import com.ss.android.ugc.aweme.share.base.model.BaseSharePackage;
import com.ss.android.ugc.aweme.share.improve.pkg.CommentSharePackage;
import com.ss.android.ugc.aweme.sharer.model.SharePackage;
import com.ss.android.ugc.governance.eventbus.IEvent;

import java.util.List;
import java.util.Map;

/**
 * The annotation registers the interface under id "share" with display name "Share" and lists no
 * parent feature.
 */
@Feature(id = "share", name = "Share")
public interface ShareFeature {
    SharePackage buildAwemeSharePackage(Context context, Aweme content, String reference);
    boolean isShareEnabled();
    boolean canHandleShareEvent(IEvent event);
    void shareGroupToContacts(GroupSharePackage sharePackage, List contacts);
    void sendSharePackage(SharePackage request, IMContact contact, long anchorId, IEventTrackingService ctx, int attachId);
    void shareGroupPackage(HostActivity context, GroupSharePackage sharePackage);
    void reportShare(String action, Map<String, String> formats);
    CommentSharePackage buildCommentSharePackage(CommentContent sharePackage);
    void showSharePanel(Activity activity, SharePackage request);
    void shareWithPackage(Context context, BaseSharePackage sharePackage);
    void removeShareContact(ChatMessage2 contact);

    TuxSheet createShareSheet(Activity activity, DownloadController downloader);
    void showShareSheet(Activity activity, DownloadController downloader);
    void shareToContact(ChatMessage2 contact);
    void setShareEnabled(boolean flag);
    void launchShareScreen(Context context, Bundle params);
    /**
     * The list of BaseContact values arrives through $completion, which is why the declared return
     * type is a bare Object. The six flags, count and the remaining flag are all positional, so
     * argument order at every call site must match this signature exactly.
     */
    Object fetchShareableContacts(boolean entry, boolean includeUnreadTab, boolean includeGroupPart, int count, boolean offset, boolean filterMembers, List<? extends BaseContact> existing, boolean includeFriends, ContinuationX<? super List<? extends BaseContact>> $completion);

    void shareToContacts(List<? extends ChatMessage2> contacts);
    List<Long> getInternalShareSortedUids();
    boolean isShareSupported(ShareChannel channel);
    String getShareUserId(IMUser contact);
    /**
     * The int comes first here and in setShareListener; this declaration does not say whether a
     * second call with the same int replaces the first.
     */
    void setShareCallback(int index, ShareCallback queue);
    boolean onShareItemClick(View target, ChatMessage2 payload);
    void showShareDialog(SharePanelConfig2 config, Activity activity);
    /**
     * Takes the same parameters as showShareDialog, so the choice between the two cannot be made
     * from the signature alone.
     */
    void openShareDialog(SharePanelConfig2 config, Activity activity);
    void setShareSource(String scheme);
    void onShareChannelSelected(int channelId);
    boolean isShareTypeSupported(int platform);
    ShareChannelConfig getShareChannelConfig();
    void setShareListener(int listenerSet, ShareListener listener);
    void onShareCompleted(HostActivity activity, SharePanelConfig2 config);
    String buildShareUrl(ShareChannel reason, String subId, String label);
    void shareToChannel(Activity channel, String share, TabRoute entry, String target, String params);
    /**
     * Returns a class from the impl package, so this api interface depends on that package at
     * compile time.
     */
    CopyStreakLinkChannel getCopyLinkChannel();
    List<String> getShareChannelNames();
    String buildShareText(int title, String platform, String index, String payload);
    void openShareLink(Context context, String routine);
    boolean isShareTargetValid(ChatMessage2 contact);

    /**
     * Interface fields are implicitly public, static and final, so companion is one constant that
     * every implementation shares, reached as ShareFeature.companion.
     */
    ShareFeatureCompanion companion = ShareFeatureCompanion.INSTANCE;
}
