/*
 * Stands in for the host share service. Dialogs, fragments, sheets, buttons and users come back
 * null; share, repost and posting methods do nothing; and callbacks passed in are never invoked.
 * The one delegation is showRepostAddNoteDialog, which forwards this instance and its arguments to
 * ShareRepostHelper. No fields are kept, so calls need no order.
 */
package com.bytedance.android.livesdkapi.host.dummy;

import helpers.ButtonView;
import helpers.HostActivity;
import helpers.ShareModel;
import helpers.ShareRelation;
import helpers.ShareRepostHelper;
import helpers.ShortUrlCallback;
import helpers.Consumer2;
import app.ui.LiveShareCallback;
import helpers.UrlModel;
import app.ui.UserCallback;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Pair;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.livesdkapi.host.IHostShare;
import com.bytedance.tux.sheet.sheet.TuxSheet;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Dummy implementation of IHostShare with all methods returning empty values or no-ops.
 */
public class LiveHostShareDummy implements IHostShare {
    @Override
    public final void onInit() {
    }

    @Override
    public final Pair<String, Drawable> getBreathShareAnimShareRes(Context context, String channel, String scene) {

        // Returns null for any channel and scene, so callers must check before reading the string
        // or drawable from the pair.
        return null;
    }

    @Override
    public final String getBundleKey(int shareEntrance) {
        // The bundle key is null for every entrance value.
        return null;
    }

    @Override
    public final List<Long> getInternalShareSortedUids() {
        // Collections.emptyList is immutable, so a caller that tries to add uids gets an
        // UnsupportedOperationException.
        return Collections.emptyList();
    }

    @Override
    public final Dialog getLongPressShareDialog(Activity activity, ShareModel shareModel, LiveShareCallback liveShareCallback) {
        return null;
    }

    @Override
    public final Fragment getLongPressShareDialog2Fragment(Activity activity, ShareModel shareModel, LiveShareCallback liveShareCallback) {
        return null;
    }

    @Override
    public final int getRepostIconRes() {
        return 0;
    }

    @Override
    public final Dialog getShareDialog(Activity activity, ShareModel shareModel, LiveShareCallback liveShareCallback) {
        return null;
    }

    @Override
    public final User getShareExternalLinkShareUser(long uid) {
        return null;
    }

    @Override
    public final ButtonView getShareRelationButton(Context context, ShareRelation shareRelation) {
        return null;
    }

    /**
     * The ShortUrlCallback is never invoked, so code waiting for a short URL receives neither a
     * result nor a failure.
     */
    @Override
    public final void getShortUrl(String url, ShortUrlCallback shortUrlCallback) {
    }

    @Override
    public final void getUrlModelAndShowAnim(UrlModel urlModel) {
    }

    @Override
    public final boolean isImChannel(String imChannel) {
        return false;
    }

    @Override
    public final Boolean isSharer(long uid) {
        // Returns the boxed Boolean.FALSE and never null, so auto-unboxing the result never
        // throws.
        return Boolean.FALSE;
    }

    @Override
    public final void postFollowRecommendEvent(String buttonShowStyle, String source, String roomId) {
    }

    @Override
    public final void postFollowStatus(String userId, int status) {
    }

    @Override
    public final void refreshScreenShotConfig() {
    }

    /**
     * The listener is not stored and is never called back for any uid.
     */
    @Override
    public final void registerShareUserInfoListener(long uid, UserCallback listener) {
    }

    @Override
    public final void share(Activity activity, ShareModel shareModel, LiveShareCallback liveShareCallback) {
    }

    @Override
    public final void shareLiveReplay(HostActivity fragmentActivity, String roomOwnerUserId, String liveReplayId, String sharedUrl, String shareSource, String roomId, String shareChannel, String shareUserId) {
    }

    /**
     * None of the three single-message and stream-goal share methods calls its Consumer2, so
     * callers get no success or failure signal.
     */
    @Override
    public final void shareSingleMessage(Activity fragmentActivity, String observeHost, ShareModel shareModel, Consumer2<Boolean> consumer) {
    }

    @Override
    public final void shareSingleMessageToMultiUser(Activity fragmentActivity, List<String> rhsUsers, ShareModel shareModel, Consumer2<Boolean> consumer) {
    }

    @Override
    public final void shareStreamGoal(Activity fragmentActivity, String gameScore, ShareModel shareModel, Consumer2<Boolean> consumer) {
    }

    @Override
    public final void setScreenShotConfig() {
    }

    @Override
    public final void showRepostAddNoteDialog(FragmentManager fragmentManager, long uid, Map params) {
        // The only method with a body: it forwards this stub, the fragment manager, the uid and
        // the params to ShareRepostHelper.showAddNoteDialog.
        ShareRepostHelper.showAddNoteDialog(this, fragmentManager, uid, params);
    }

    @Override
    public final void showScreenTimeDialog(Bundle bundle) {
    }

    @Override
    public final void shareSubInvitation(Activity activity, ShareModel shareModel, LiveShareCallback callback) {
    }

    @Override
    public final void shareSubscribeLink(Activity activity, ShareModel shareModel, LiveShareCallback callback) {
    }

    @Override
    public final TuxSheet getShareTuxSheet(Activity fragmentActivity, ShareModel shareModel, LiveShareCallback liveShareCallback) {
        // Returns null like the dialog getters, so callers must check before showing the sheet.
        return null;
    }

    @Override
    public final void repost(long itemId, Map<String, String> params) {
    }
}
