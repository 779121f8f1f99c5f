/*
 * View model base that copies page context out of each synced VideoItemParams into plain fields
 * and records whether the sync carried a rebind payload. It then hands off to the
 * paramSync2StateAccept hook, where subclasses derive state. The untyped itemSync2StateAccept and
 * state2ItemAccept overrides cast their arguments and delegate to the typed versions, so an item
 * that is not a VideoItemParams fails with a ClassCastException. Fields hold the last synced
 * item's values until the next sync overwrites them.
 */
package com.ss.android.ugc.aweme.feed.assem.base;

import androidx.fragment.app.Fragment;

import app.ui.FeedParam;
import app.ui.HolderAware;
import app.ui.ObsoleteMarker;
import app.ui.RebindParams;
import app.ui.ViewState;

import com.bytedance.ext_power_list.AssemViewModelWithItem;
import com.ss.android.ugc.aweme.feed.model.BaseFeedPageParams;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;

import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

public abstract class FeedBaseViewModel<S extends ViewState> extends AssemViewModelWithItem<S, VideoItemParams> implements HolderAware {
    public static final int $stable = 8;
    public Fragment fragment;
    public FeedParam feedParams;
    /**
     * Set on every itemSync2StateAccept to the first RebindParams payload, or to null when there
     * is none.
     */
    public RebindParams rebind;
    public int pageType;
    public String eventType;
    public JSONObject requestId;
    public boolean isMyProfile;
    public String enterMethodValue;
    public int awemeFromPage;

    public final int getAwemeFromPage() {
        return awemeFromPage;
    }

    public final String getEnterMethodValue() {
        return enterMethodValue;
    }

    public final String getEventType() {
        return eventType;
    }

    public final FeedParam getFeedParams() {
        return feedParams;
    }

    public final Fragment getFragment() {
        return fragment;
    }

    public final int getPageType() {
        return pageType;
    }

    public final RebindParams getRebind() {
        return rebind;
    }

    public final JSONObject getRequestId() {
        return requestId;
    }

    public final boolean isMyProfile() {
        return isMyProfile;
    }

    public final void setAwemeFromPage(int awemeFromPage) {
        this.awemeFromPage = awemeFromPage;
    }

    public final void setEnterMethodValue(String enterMethodValue) {
        this.enterMethodValue = enterMethodValue;
    }

    public final void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public final void setFeedParams(FeedParam feedParams) {
        this.feedParams = feedParams;
    }

    public final void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    public final void setMyProfile(boolean isMyProfile) {
        this.isMyProfile = isMyProfile;
    }

    public final void setPageType(int pageType) {
        this.pageType = pageType;
    }

    public final void setRequestId(JSONObject requestId) {
        this.requestId = requestId;
    }

    /**
     * Hook called last in each item sync, after the fields and rebind are updated; the default
     * keeps the state unchanged.
     */
    public S paramSync2StateAccept(S s, VideoItemParams videoItemParams) {
        return s;
    }

    /**
     * True only when the latest item sync carried a RebindParams payload.
     */
    public final boolean isRebind() {
        return this.rebind != null;
    }

    /**
     * Passes a null payload list, so rebind becomes null on this path.
     */
    public final S itemSync2StateAccept(S s, VideoItemParams videoItemParams) {
        return itemSync2StateAccept(s, videoItemParams, null);
    }

    @Override
    public Object state2ItemAccept(ViewState viewState, Object obj) {
        // The typed hook's return value is discarded, and the same params object is always
        // returned.
        VideoItemParams videoItemParams = (VideoItemParams) obj;
        state2ItemAccept((S) viewState, videoItemParams);
        return videoItemParams;
    }

    @Override
    public ViewState itemSync2StateAccept(ViewState viewState, Object obj, List list) {
        return itemSync2StateAccept((S) viewState, (VideoItemParams) obj, list);
    }

    @ObsoleteMarker
    public VideoItemParams state2ItemAccept(S s, VideoItemParams videoItemParams) {
        return videoItemParams;
    }

    /**
     * On null, every field keeps the previous item's values. feedParams becomes null when the item
     * has no page params.
     */
    public void initParams(VideoItemParams videoItemParams) {
        if (videoItemParams == null) {
            return;
        }
        this.pageType = videoItemParams.mPageType;
        this.eventType = videoItemParams.mEventType;
        this.requestId = videoItemParams.mRequestId;
        this.isMyProfile = videoItemParams.isMyProfile;
        this.enterMethodValue = videoItemParams.mEnterMethodValue;
        this.fragment = videoItemParams.fragment;
        this.awemeFromPage = videoItemParams.mAwemeFromPage;
        BaseFeedPageParams baseFeedPageParams = videoItemParams.baseFeedPageParams;
        this.feedParams = baseFeedPageParams != null ? baseFeedPageParams.param : null;
    }

    /**
     * Fields are refreshed before rebind is set and the hook runs, so paramSync2StateAccept sees
     * the current item's context. Example: payloads ["x", RebindParams A, RebindParams B] set
     * rebind to A, and an empty or null list sets it to null.
     */
    public final S itemSync2StateAccept(S s, VideoItemParams videoItemParams, List<? extends Object> list) {
        initParams(videoItemParams);
        Object obj = null;
        if (list != null) {
            // Take the first rebind payload, if any.
            Iterator<? extends Object> it = list.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                Object next = it.next();
                if (next instanceof RebindParams) {
                    obj = next;
                    break;
                }
            }
        }
        this.rebind = (RebindParams) obj;
        return paramSync2StateAccept(s, videoItemParams);
    }
}
