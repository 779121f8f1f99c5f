/*
 * Hosts a Lynx card for one Aweme item inside a reusable feed cell, forwarding the cell's bind,
 * selection, visibility and configuration callbacks to a single LynxCardAssem. The constructor
 * picks the card from the registered factories that accept the host's feed param, preferring the
 * lowest priority value, and falls back to the image-search state's card when none yields one. The
 * bind paths share the mutable aweme field: each one stores the item, hands it to the card, asks
 * the card to bind, and posts an AwemeCallable when that fails. attachView and detachView must be
 * paired, because they add and remove the same audio listener under the same event key. unBind
 * clears the item and re-arms firstBind, so the next bind cycle behaves like the first one.
 */
package com.ss.android.ugc.aweme.detail.lynxcard;

import shared.AbilityBindHelper;
import shared.AbilityBinder;
import shared.AbilityHost;
import shared.AbilityLoadListener;
import app.ui.AdAbility;
import app.ui.AnimatorConfig;
import shared.AudioResourceListener;
import app.ui.AwemeHolder;
import shared.AwemeStateTask;
import shared.BindParams;
import app.ui.CardActionListener;
import app.ui.CardListener;
import app.ui.CardModel;
import shared.CellBinder;
import app.ui.CellEventArgs;
import app.ui.CellEventSink;
import app.ui.CellLifecycleCallback;
import app.ui.CellLoadListener;
import app.ui.CellMeasurer;
import app.ui.CellPresenter;
import app.ui.CellStateListener;
import app.ui.CellTouchListener;
import app.ui.FeedParam;
import app.ui.FragmentHolder;
import shared.HostActivity;
import app.ui.ItemHolder;
import shared.LynxCardAssem;
import shared.LynxCardFactory;
import shared.LynxCardRegistry;
import shared.LynxEventCenter;
import shared.PageInfo;
import shared.PlayerLifecycleState;
import app.ui.PlayerPair;
import shared.ReusedHolder;
import shared.ReusedItem;
import app.ui.ScopeChecker;
import app.ui.ScopeProvider;
import app.ui.SearchServiceProxy;
import shared.StringBuilderUtils;
import app.ui.TabChangeEvent;
import shared.TaskDispatcher;

import lambda.AwemeCallable;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.LifecycleOwner;

import com.bytedance.assem.arch.reused.ReusedUIAssem;
import com.bytedance.ext_power_list.AssemReusedContainer;
import com.ss.android.ugc.aweme.feed.adapter.playerview.BaseFeedPlayerView;
import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

/**
 * Acts as a reused container, a cell binder, an ability host and a scope provider at once, but
 * most player and cell callbacks below are no-ops or return fixed values; only the bind,
 * selection, resume, pause, configuration and attach or detach paths reach the card.
 */
public final class DetailLynxCard extends AssemReusedContainer<DetailLynxCard, ReusedItem> implements AbilityHost,
        CellBinder<DetailLynxCard, ReusedItem>, CellLifecycleCallback, AbilityBinder, ScopeProvider {
    /**
     * Supplies the root view, the fragment used for the activity and the lifecycle owner, and the
     * feed param, which the bind and state paths read fresh from feedContext on every call instead
     * of caching it.
     */
    public final FragmentHolder hostContext;
    public final ItemHolder<DetailLynxCard, ReusedItem> bindingHost;
    public final View rootView;
    /**
     * Current item, written by every bind path and set to null only in unBind; the logging and
     * card calls all tolerate null here.
     */
    public Aweme aweme;
    /**
     * Chosen once in the constructor and never reassigned, so every card lifecycle call for the
     * whole life of this cell goes to the same instance.
     */
    public final LynxCardAssem lynxCard;
    /**
     * True at construction and again after unBind; bindAweme posts the tag-3 task only while it is
     * true, so that task fires once per bind cycle.
     */
    public boolean firstBind;
    /**
     * attachView subscribes and detachView unsubscribes under this key, so both must see the same
     * string for the removal to match the registration.
     */
    public final String audioLoadedEventKey;
    /**
     * Set to true at the end of onViewHolderSelected and to false at the end of
     * onViewHolderUnselected.
     */
    public boolean selected;
    /**
     * Created once with this cell, so the instance that attachView subscribes is the same one that
     * detachView removes.
     */
    public final AudioResourceListener audioListener;

    /**
     * The card is chosen here, not at bind time, so feed param changes after construction do not
     * change which card this cell uses.
     */
    public DetailLynxCard(FragmentHolder hostContext, ReusedHolder bindingHost) {
        super(bindingHost);
        this.hostContext = hostContext;
        this.bindingHost = bindingHost;
        this.audioLoadedEventKey = "to_lynx_audio_resource_loaded";
        this.rootView = hostContext.view;
        FeedParam param = hostContext.feedContext.param;
        // Only factories whose accepts method returns true for the current feed param take part in
        // the priority choice below.
        List factories = (List) LynxCardRegistry.handlers.getValue();
        ArrayList matching = new ArrayList<>();
        for (Object factory : factories) {
            if (((LynxCardFactory) factory).accepts(param)) {
                matching.add(factory);
            }
        }
        // Pick the first matching factory with the lowest priority value
        Iterator iterator = matching.iterator();
        Object best;
        // With no matching factory, best stays null and the fallback below supplies the card.
        if (!iterator.hasNext()) {
            best = null;
        } else {
            best = iterator.next();
            if (iterator.hasNext()) {
                // The comparison is strict, so on a tie the earlier factory wins: priorities 3, 1,
                // 1 select the second factory, and priorities 2, 2 keep the first.
                int priority = ((LynxCardFactory) best).getPriority().getPriority();
                do {
                    Object candidate = iterator.next();
                    int candidatePriority = ((LynxCardFactory) candidate).getPriority().getPriority();
                    if (priority > candidatePriority) {
                        best = candidate;
                        priority = candidatePriority;
                    }
                } while (iterator.hasNext());
            }
        }
        LynxCardFactory cardFactory = (LynxCardFactory) best;
        LynxCardAssem createCard;
        // The fallback applies both when no factory matched and when the chosen factory's
        // createCard returns null, so lynxCard is assigned from one of these two sources.
        if (cardFactory == null || (createCard = cardFactory.createCard()) == null) {
            createCard = SearchServiceProxy.INSTANCE.getImageSearchState().createCard();
        }
        this.lynxCard = createCard;
        this.firstBind = true;
        // Built last, after lynxCard and the event key are set, and handed this cell.
        this.audioListener = new AudioResourceListener(this);
    }

    @Override
    public final void addLoadListener(CellLoadListener cellLoadListener) {
    }

    @Override
    public final void addCardListener(CardListener cardListener) {
    }

    @Override
    public final void onAttached() {
    }

    @Override
    public final void onIndexChanged(int i, boolean z) {
    }

    @Override
    public final void onCreate() {
    }

    @Override
    public final View getCoverView() {
        return null;
    }

    @Override
    public final boolean isLoading() {
        return false;
    }

    /**
     * Updates the item and the card only: unlike bindAweme it makes no tryBind attempt and posts
     * no task, and it leaves firstBind unchanged.
     */
    @Override
    public final void bindAwemeOnly(Aweme aweme) {
        this.aweme = aweme;
        if (aweme != null) {
            aweme.getAid();
        }
        this.lynxCard.setAweme(aweme);
        // The log text comes from a pooled builder that is released after the aid is appended; a
        // null aweme or a null aid logs as "no aid".
        StringBuilder sb = StringBuilderUtils.acquire().append("bindAwemeOnly aweme: ");
        String aid;
        if (aweme == null || (aid = aweme.getAid()) == null) {
            aid = "no aid";
        }
        StringBuilderUtils.release(sb.append(aid));
    }

    @Override
    public final CardModel getCardModel() {
        return null;
    }

    @Override
    public final void onDetached() {
    }

    @Override
    public final void onDestroy() {
    }

    @Override
    public final void setHolder(AwemeHolder awemeHolder) {
    }

    @Override
    public final void onPreload() {
    }

    @Override
    public final void setMuted(boolean z) {
    }

    @Override
    public final void onStateChanged(int i, String str) {
    }

    @Override
    public final void onFirstFrame() {
    }

    @Override
    public final boolean isPlaying() {
        throw null;
    }

    @Override
    public final void onPlayError(int i, String str) {
    }

    @Override
    public final void onProgress(long j) {
    }

    @Override
    public final void setPlayable(boolean z) {
        throw null;
    }

    @Override
    public final void onBufferChanged(int i, long j) {
    }

    @Override
    public final CellMeasurer getMeasurer() {
        return null;
    }

    /**
     * Returns the same stored item as getAweme and getAwemeSnapshot.
     */
    @Override
    public final Aweme getCurrentAweme() {
        return getAweme();
    }

    @Override
    public final CellPresenter getPresenter() {
        return null;
    }

    @Override
    public final void onSwipe() {
        throw null;
    }

    /**
     * Undoes attachView: the registry is notified with the view's context and the current feed
     * param, then the audio listener is removed under the same key it was added with.
     */
    @Override
    public final void detachView() {
        FeedParam param = hostContext.feedContext.param;
        LynxCardRegistry.onCardDetached(getContext(), param);
        LynxEventCenter.unsubscribe(audioLoadedEventKey, audioListener);
    }

    /**
     * Full bind: stores the item, gives it to the card, then tries to bind with params built from
     * the item and the current feed param.
     */
    @Override
    public final void bindAweme(Aweme aweme) {
        this.aweme = aweme;
        if (aweme != null) {
            aweme.getAid();
        }
        LynxCardAssem cardAssem = this.lynxCard;
        cardAssem.setAweme(aweme);
        FeedParam fine = hostContext.feedContext.param;
        BindParams createBindParams = LynxCardRegistry.createBindParams(aweme, fine);
        // When tryBind returns false, an AwemeCallable with tag 2 is posted to TaskDispatcher
        // instead; the same failure handling appears in onReusedBind.
        if (!cardAssem.tryBind(getContext(), aweme, fine, createBindParams)) {
            FeedParam fine2 = hostContext.feedContext.param;
            AwemeCallable task = new AwemeCallable(aweme, fine2, 2);
            TaskDispatcher.post(task);
        }
        StringBuilder sb = StringBuilderUtils.acquire().append("bind aweme: ");
        String aid;
        if (aweme == null || (aid = aweme.getAid()) == null) {
            aid = "no aid";
        }
        StringBuilderUtils.release(sb.append(aid));
        // The flag is cleared before the task is posted, so repeated binds post the tag-3 task
        // only once until unBind sets the flag back to true.
        if (this.firstBind) {
            this.firstBind = false;
            FeedParam fine2 = hostContext.feedContext.param;
            AwemeCallable task = new AwemeCallable(aweme, fine2, 3);
            TaskDispatcher.post(task);
        }
    }

    @Override
    public final AbilityHost findHost(String str) {
        return null;
    }

    @Override
    public final View getHostView() {
        return hostContext.view;
    }

    @Override
    public final void onPostBind() {
    }

    /**
     * Casts the card to ReusedUIAssem; the cast fails with ClassCastException if the chosen card
     * is not one.
     */
    @Override
    public final ReusedUIAssem<?> getReusedAssem() {
        return (ReusedUIAssem) lynxCard;
    }

    /**
     * Binds from the stored aweme field rather than from reusedItem, so callers must set
     * this.aweme first, as rebindAweme and bindAwemePosition do.
     */
    @Override
    public final void onReusedBind(int i, ReusedItem reusedItem) {
        StringBuilder sb = StringBuilderUtils.acquire().append("onReusedBind, aweme: ");
        Aweme aweme = this.aweme;
        StringBuilderUtils.release(sb.append(aweme != null ? aweme.getAid() : null));
        LynxCardAssem cardAssem = this.lynxCard;
        Aweme aweme2 = this.aweme;
        FeedParam fine = hostContext.feedContext.param;
        BindParams createBindParams = LynxCardRegistry.createBindParams(aweme2, fine);
        if (!cardAssem.tryBind(getContext(), aweme2, fine, createBindParams)) {
            Aweme aweme3 = this.aweme;
            FeedParam fine2 = hostContext.feedContext.param;
            AwemeCallable task = new AwemeCallable(aweme3, fine2, 2);
            TaskDispatcher.post(task);
        }
        // The reused bind is dispatched to the container only after the card's bind attempt,
        // whether or not that attempt succeeded.
        dispatchReusedBind(i, reusedItem, null);
    }

    @Override
    public final void onRecycle() {
    }

    @Override
    public final void onViewRecycled() {
    }

    @Override
    public final AbilityHost getParentHost() {
        return null;
    }

    /**
     * Resumes the card with the stored item, then posts an AwemeStateTask with tag 1;
     * onViewHolderSelected posts the same kind of task with tag 0.
     */
    @Override
    public final void onHolderResume(int i) {
        StringBuilder sb = StringBuilderUtils.acquire().append("onHolderResume, aweme: ");
        Aweme aweme = this.aweme;
        StringBuilderUtils.release(sb.append(aweme != null ? aweme.getAid() : null));
        LynxCardAssem cardAssem = this.lynxCard;
        Aweme aweme2 = this.aweme;
        cardAssem.resumeCard(getContext(), aweme2);
        Aweme aweme3 = this.aweme;
        FeedParam fine = hostContext.feedContext.param;
        AwemeStateTask task = new AwemeStateTask<>(aweme3, fine, 1);
        TaskDispatcher.post(task);
    }

    /**
     * Pauses the card only; unlike onHolderResume, it posts no state task.
     */
    @Override
    public final void onHolderPause(int i) {
        StringBuilder sb = StringBuilderUtils.acquire().append("onHolderPause, aweme: ");
        Aweme aweme = this.aweme;
        StringBuilderUtils.release(sb.append(aweme != null ? aweme.getAid() : null));
        LynxCardAssem cardAssem = this.lynxCard;
        Aweme aweme2 = this.aweme;
        cardAssem.pauseCard(getContext(), aweme2);
    }

    @Override
    public final void addStateListener(CellStateListener cellStateListener) {
    }

    @Override
    public final void onTagChanged(String str) {
    }

    @Override
    public final boolean isLoaded() {
        return true;
    }

    @Override
    public final boolean isCoverShown() {
        return false;
    }

    @Override
    public final void onCellEvent(CellEventArgs cellEventArgs) {
        throw null;
    }

    @Override
    public final void setEventSink(CellEventSink cellEventSink) {
    }

    @Override
    public final void onStatusUpdate(int i, int i2, int i3, String str, String str2) {
    }

    @Override
    public final void setVisible(boolean z) {
    }

    @Override
    public final void onAttachedToWindow() {
    }

    @Override
    public final boolean isMuted() {
        return false;
    }

    @Override
    public final PlayerLifecycleState getLifecycleState() {
        // Always reports INITIALIZED, whatever calls came before.
        return PlayerLifecycleState.INITIALIZED;
    }

    @Override
    public final View getFooterView() {
        return null;
    }

    @Override
    public final void onSelectionChanged(boolean z, boolean z2) {
    }

    @Override
    public final boolean canScalePlayer() {
        return true;
    }

    /**
     * A null item still clears the card's item, but it returns before onReusedBind, so no tryBind
     * is attempted and no reused bind is dispatched.
     */
    @Override
    public final void rebindAweme(int i, Aweme aweme) {
        this.aweme = aweme;
        if (aweme != null) {
            aweme.getAid();
        }
        this.lynxCard.setAweme(aweme);
        StringBuilder sb = StringBuilderUtils.acquire().append("rebind aweme: ");
        String aid;
        if (aweme == null || (aid = aweme.getAid()) == null) {
            aid = "no aid";
        }
        StringBuilderUtils.release(sb.append(aid));
        if (aweme == null) {
            return;
        }
        // The ReusedItem carries the item to the container dispatch, while onReusedBind itself
        // reads the field set just above.
        onReusedBind(i, new ReusedItem(aweme));
    }

    @Override
    public final View.OnTouchListener getTouchListener() {
        return null;
    }

    @Override
    public final void onScaleChanged(float f, int i, int i2, int i3) {
        throw null;
    }

    @Override
    public final boolean isPaused() {
        return false;
    }

    @Override
    public final boolean isDetached() {
        return false;
    }

    @Override
    public final void addTouchListener(CellTouchListener cellTouchListener) {
    }

    @Override
    public final void onCardActive(boolean z) {
    }

    @Override
    public final void setExtraParams(Map map) {
    }

    @Override
    public final void onProgressDetail(int i, int i2, long j, long j2, long j3, long j4, long j5) {
    }

    @Override
    public final PlayerPair getPlayerPair() {
        return null;
    }

    @Override
    public final void setPayload(Object obj) {
    }

    @Override
    public final AdAbility getAdAbility() {
        return null;
    }

    @Override
    public final BaseFeedPlayerView getPlayerView() {
        return null;
    }

    @Override
    public final void setHighlight(boolean z) {
    }

    @Override
    public final void setCardTag(String str) {
    }

    @Override
    public final void onDetachedFromWindow() {
    }

    @Override
    public final void setEnabledState(boolean z) {
    }

    @Override
    public final void onConfirmDestroy() {
    }

    @Override
    public final boolean isHighlighted() {
        return false;
    }

    /**
     * Selects the card with the root view, posts a tag-0 state task, and only then marks the cell
     * selected.
     */
    @Override
    public final void onViewHolderSelected(int i) {
        StringBuilder sb = StringBuilderUtils.acquire().append("onViewHolderSelected, aweme: ");
        Aweme aweme = this.aweme;
        StringBuilderUtils.release(sb.append(aweme != null ? aweme.getAid() : null));
        LynxCardAssem cardAssem = this.lynxCard;
        Aweme aweme2 = this.aweme;
        View view = rootView;
        cardAssem.selectCard(getContext(), view, aweme2);
        Aweme aweme3 = this.aweme;
        FeedParam fine = hostContext.feedContext.param;
        AwemeStateTask task = new AwemeStateTask<>(aweme3, fine, 0);
        TaskDispatcher.post(task);
        this.selected = true;
    }

    @Override
    public final void onTabReselect() {
    }

    @Override
    public final boolean isHidden() {
        return false;
    }

    @Override
    public final boolean isCardValid() {
        return true;
    }

    @Override
    public final void setOffset(int i) {
    }

    /**
     * Binding and unbinding both go through AbilityBindHelper with this cell as the host.
     */
    @Override
    public final void bindAbility(Object obj, Class cls) {
        AbilityBindHelper.bind(this, obj, cls);
    }

    @Override
    public final ImageView getCoverImageView() {
        return null;
    }

    @Override
    public final void onTagSwitch(String str, boolean z) {
    }

    /**
     * Checks against a single scope, the same class that getScopes and getParentScopes return.
     */
    @Override
    public final void checkParentScope() {
        ScopeChecker.check(this, new Class[]{DetailLynxCardScope.class});
    }

    @Override
    public final void setScrollable(boolean z) {
    }

    @Override
    public final void onAwemeUpdated(Aweme aweme) {
    }

    @Override
    public final void onHide() {
    }

    @Override
    public final void animate(boolean z, AnimatorConfig animatorConfig) {
    }

    @Override
    public final void onPositionChanged(int i, boolean z) {
    }

    @Override
    public final void onCardShown() {
    }

    @Override
    public final void setLongPressEnabled(boolean z) {
    }

    @Override
    public final boolean isDragging() {
        return false;
    }

    @Override
    public final View findViewByTag(String str, boolean z) {
        return null;
    }

    /**
     * For a non-null item this runs bindAweme and then onReusedBind, so tryBind is attempted
     * twice; if both attempts fail, two tag-2 tasks are posted. A first call after construction or
     * unBind also posts the tag-3 task through bindAweme.
     */
    @Override
    public final void bindAwemePosition(int i, Aweme aweme) {
        bindAweme(aweme);
        StringBuilder sb = StringBuilderUtils.acquire().append("bind aweme position: ");
        String aid;
        if (aweme == null || (aid = aweme.getAid()) == null) {
            aid = "no aid";
        }
        StringBuilderUtils.release(sb.append(aid));
        this.aweme = aweme;
        if (aweme != null) {
            aweme.getAid();
        }
        this.lynxCard.setAweme(aweme);
        // A null item stops here after clearing the card's item, so only the bindAweme half runs.
        if (aweme == null) {
            return;
        }
        onReusedBind(i, new ReusedItem(aweme));
    }

    @Override
    public final boolean isExpanded() {
        return false;
    }

    @Override
    public final boolean isFullScreen() {
        return false;
    }

    @Override
    public final Object getAbility(Class aClass) {
        return null;
    }

    /**
     * Resolved through the host fragment on each call.
     */
    @Override
    public final HostActivity getActivity() {
        return this.hostContext.fragment.getActivity();
    }

    @Override
    public final Aweme getAweme() {
        return this.aweme;
    }

    @Override
    public final int getAwemeType() {
        return 106;
    }

    /**
     * Every card call and the registry notifications use the root view's context.
     */
    public final Context getContext() {
        return this.rootView.getContext();
    }

    /**
     * Returns a new single-element list on each call, so callers may change it without affecting
     * this cell; getScopes does the same.
     */
    @Override
    public final List getParentScopes() {
        ArrayList arrayList = new ArrayList<>();
        arrayList.add(DetailLynxCardScope.class);
        return arrayList;
    }

    @Override
    public final List getScopes() {
        ArrayList arrayList = new ArrayList<>();
        arrayList.add(DetailLynxCardScope.class);
        return arrayList;
    }

    @Override
    public final void onIndexSwitched(int i) {
    }

    @Override
    public final void onCardHidden() {
    }

    @Override
    public final View findViewByName(String str) {
        return null;
    }

    @Override
    public final LifecycleOwner getLifecycleOwner() {
        return this.hostContext.fragment;
    }

    @Override
    public final void onCardTagChanged(String str) {
    }

    @Override
    public final void onLongPress() {
        throw null;
    }

    @Override
    public final void onScrollIdle() {
    }

    /**
     * Binds the container view before subscribing the audio listener; detachView must be called to
     * remove that subscription.
     */
    @Override
    public final void attachView(View view) {
        bindContainerView(view, this);
        LynxEventCenter.subscribe(audioLoadedEventKey, audioListener);
    }

    @Override
    public final void setPlaying(boolean z) {
    }

    @Override
    public final boolean isScrolling() {
        return false;
    }

    /**
     * Mirrors onViewHolderSelected with the same root view and item but posts no state task; the
     * selected flag is cleared after the card call.
     */
    @Override
    public final void onViewHolderUnselected(boolean z) {
        StringBuilder sb = StringBuilderUtils.acquire().append("onViewHolderUnSelected, aweme: ");
        Aweme aweme = this.aweme;
        StringBuilderUtils.release(sb.append(aweme != null ? aweme.getAid() : null));
        LynxCardAssem cardAssem = this.lynxCard;
        Aweme aweme2 = this.aweme;
        View view = rootView;
        cardAssem.unselectCard(getContext(), view, aweme2);
        this.selected = false;
    }

    @Override
    public final Aweme getAwemeSnapshot() {
        return getAweme();
    }

    /**
     * Passes only the new orientation value from the Configuration, with the current item and
     * context, to the card.
     */
    @Override
    public final void onConfigurationChanged(Activity activity, Configuration configuration) throws JSONException {
        LynxCardAssem cardAssem = this.lynxCard;
        int orientation = configuration.orientation;
        Aweme aweme = this.aweme;
        cardAssem.onOrientationChanged(getContext(), aweme, orientation);
    }

    /**
     * Releases the card, but the final field still refers to it afterwards.
     */
    @Override
    public final void onDestroyView() {
        lynxCard.release();
    }

    @Override
    public final void onPageSelected(int i) {
    }

    @Override
    public final void onPause() {
    }

    @Override
    public final void onResume() {
    }

    @Override
    public final void onScrollEnd() {
        throw null;
    }

    @Override
    public final void setFlags(boolean z, boolean z2) {
    }

    @Override
    public final boolean isSelectable() {
        return true;
    }

    @Override
    public final void onTabIndexChanged(int i) {
    }

    @Override
    public final void onVisibilityChanged(boolean z, boolean z2) {
    }

    @Override
    public final void registerAbilityLoadListener(AbilityLoadListener abilityLoadListener) {
    }

    @Override
    public final void onTimestamp(Long l) {
    }

    @Override
    public final void onDisplayChanged(boolean z) {
    }

    @Override
    public final void onTabChanged(TabChangeEvent tabChangeEvent) {
    }

    @Override
    public final void onTagPair(String str, String str2) {
    }

    /**
     * The card is unbound with the old item before the field is cleared, because unbindCard needs
     * it; the reused state is then reset and firstBind re-armed, so the next bindAweme posts the
     * tag-3 task again.
     */
    @Override
    public final void unBind() {
        StringBuilder sb = StringBuilderUtils.acquire().append("unBind, aweme: ");
        Aweme aweme = this.aweme;
        StringBuilderUtils.release(sb.append(aweme != null ? aweme.getAid() : null));
        LynxCardAssem lynxCardAssem = this.lynxCard;
        Aweme aweme2 = this.aweme;
        lynxCardAssem.unbindCard(getContext(), aweme2);
        this.aweme = null;
        resetReusedState();
        this.firstBind = true;
    }

    @Override
    public final void unbindAbility(Object obj, Class cls) {
        AbilityBindHelper.unbind(this, obj, cls);
    }

    @Override
    public final void unregisterAbilityLoadListener(AbilityLoadListener abilityLoadListener) {
    }

    @Override
    public final void onError(int i, String str, String str2) {
    }

    @Override
    public final void onFocus() {
    }

    @Override
    public final void onTimingChanged(long j, long j2, long j3, long j4, int i, long j5, int i2) {
    }

    /**
     * Any visibility change, true or false, resumes the card with argument 2 and posts the tag-1
     * state task; the pause path is never taken here.
     */
    @Override
    public final void onHolderVisible(boolean z) {
        onHolderResume(2);
    }

    @Override
    public final void onPageLeave() {
    }

    @Override
    public final void addActionListener(CardActionListener cardActionListener) {
    }

    @Override
    public final void setTouchListener(View.OnTouchListener onTouchListener) {
    }

    @Override
    public final void onPageEnter() {
    }

    @Override
    public final void onEvent(int i, String str, String str2) {
    }

    @Override
    public final void setPageInfo(PageInfo pageInfo) {
    }
}
