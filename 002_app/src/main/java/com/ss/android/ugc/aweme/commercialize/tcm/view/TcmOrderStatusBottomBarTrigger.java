/*
 * Trigger component for the order-status bottom bar of a feed cell. On bind it runs tryTrigger,
 * hides the trigger view, and asks the bottom-bar priority ability to show the bar when
 * shouldTrigger passes. When computeActive passes, it also requests the bar status from
 * TcmBarStatusApi, using ComputationScheduler and SchedulerProvider, and passes the outcome to a
 * TcmStatusConsumer or a TcmStatusEmitter built on this trigger. It also joins the
 * TcmOrderStatusVSCope scope as the ITriggerAssemHost ability and forwards position listeners to
 * its own TriggerAssemHost, which is how TcmOrderStatusBottomBarAssem reaches it.
 */
package com.ss.android.ugc.aweme.commercialize.tcm.view;

import X._02qW;

import app.ui.Ability2;
import app.ui.AbilityBinder;
import app.ui.AbilityBinder2;
import app.ui.AbilityConfig;
import app.ui.AbilityHelper;
import app.ui.AbilityHolder2;
import app.ui.AbilityHolder3;
import app.ui.AbilityHost;
import app.ui.AbilityHost2;
import app.ui.AbilityHost3;
import app.ui.AbilityLoadListener;
import app.ui.AbilityLocator;
import app.ui.AccountService;
import app.ui.AccountServiceHolder;
import app.ui.AdapterSpec;
import app.ui.ApiFactory;
import app.ui.AssemComponent;
import app.ui.AssemKeyResolver;
import app.ui.BottomBarGate;
import app.ui.BottomBarVisibility;
import app.ui.ChatContentType;
import app.ui.ComputationScheduler;
import app.ui.FeatureFlags9;
import app.ui.FeedItemAware;
import app.ui.FeedItemHelper;
import app.ui.LazyFactory;
import app.ui.LazyValue;
import app.ui.PriorityCallback;
import app.ui.SchedulerProvider;
import app.ui.TcmApiConstants;
import app.ui.TcmOrderStatusBottomBarPriorityLookup;
import app.ui.TcmStatusConsumer;
import app.ui.TcmStatusEmitter;
import app.ui.ViewUtils;

import android.text.TextUtils;
import android.view.View;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;
import com.bytedance.mt.protector.impl.string2number.CastLongProtector;
import com.ss.android.ugc.aweme.commercialize.tcm.api.TcmBarStatusApi;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.feed.platform.cell.BaseCellTriggerComponent;
import com.ss.android.ugc.feed.platform.container.protocol.priority.BottomBarPriorityAbility;
import com.ss.android.ugc.feed.platform.container.protocol.priority.BottomBarPriorityProtocol;
import com.ss.android.ugc.feed.platform.container.protocol.priority.PriorityAbility;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TcmOrderStatusBottomBarTrigger extends BaseCellTriggerComponent<TcmOrderStatusBottomBarTrigger> implements BottomBarPriorityProtocol, BottomBarGate, ITriggerAssemHost, AbilityHost2, FeedItemAware, AbilityHost3, AbilityBinder {
    /**
     * Read once per instance; its sign fixes which path getPriorityAbility takes for the object's
     * whole life.
     */
    public final int flagValue = FeatureFlags9.lazyAbilityMode;
    /**
     * Holds the shown flag that isBarShown reports; it changes only through updateVisibility.
     */
    public final BottomBarVisibility visibility = new BottomBarVisibility();
    public final TriggerAssemHost assemHost = new TriggerAssemHost();
    public int bottomBarState;
    // A negative mode resolves the priority ability lazily.
    public final LazyValue priorityLazy =
            (this.flagValue < 0 ? LazyFactory.LIZIZ(new TcmOrderStatusBottomBarPriorityLookup(this)) : null);
    /**
     * Used only when flagValue is zero or positive; it is filled on the first successful lookup.
     */
    public BottomBarPriorityAbility priorityAbility;
    /**
     * Same object as this; it is the instance bound and unbound in attachToScope and
     * detachFromScope.
     */
    public final TcmOrderStatusBottomBarTrigger self = this;
    /**
     * Set by bindAbility and cleared by unbindAbility only for the ITriggerAssemHost class;
     * getAbility returns it.
     */
    public ITriggerAssemHost triggerHost;

    @Override
    public final AbilityHolder2 getItemHolder() {
        FeedItemHelper.getItemHolder(this);
        return null;
    }

    @Override
    public final String getAssemKey() {
        return AssemKeyResolver.resolve(this);
    }

    @Override
    public final View getBarView() {
        return getTriggerView();
    }

    @Override
    public final AdapterSpec getAdapterSpec() {
        FeedItemHelper.getAdapterSpec(this);
        return null;
    }

    @Override
    public final AbilityHolder3 getExtraHolder() {
        FeedItemHelper.getExtraHolder(this);
        return null;
    }

    @Override
    public final boolean isBarShown() {
        return this.visibility.shown;
    }

    @Override
    public final View getAnchorView() {
        return getBarView();
    }

    @Override
    public final void onBind(VideoItemParams videoItemParams) {
        // tryTrigger runs first, then the trigger view is set to 8 (View.GONE), so it is hidden on
        // every bind before any show request is made.
        tryTrigger(videoItemParams);
        ViewUtils.setVisibility(8, getTriggerView());
        if (shouldTrigger(videoItemParams)) {
            // This can be null when no BottomBarPriorityAbility is found, and then no show request
            // is made.
            PriorityAbility ability = getPriorityAbility();
            if (ability != null) {
                ability.requestShow(this, new PriorityCallback(this));
            }
        }
        // Independent of shouldTrigger: the status request depends only on computeActive and a
        // non-null aweme.
        if (computeActive(videoItemParams)) {
            Aweme aweme = videoItemParams.getAweme();
            if (aweme != null) {
                // The aid string is parsed to a long with CastLongProtector and sent with the star
                // atlas order id; the service and method strings are fixed.
                String str = TcmApiConstants.BASE_URL;
                ((TcmBarStatusApi) ApiFactory.create(TcmBarStatusApi.class, str)).getBarStatus("orders.AdTcmOrdersService", "TcmItemInfo", CastLongProtector.parseLong(aweme.getAid()), aweme.getStarAtlasOrderId()).LJLI(ComputationScheduler.LIZ()).LJJJZ(SchedulerProvider.LIZIZ()).LJJZ(new TcmStatusConsumer<>(this), new TcmStatusEmitter<>(this));
            }
        }
    }

    // Active only for an order video whose author is the current user.
    @Override
    public final boolean computeActive(VideoItemParams videoItemParams) {
        Aweme aweme = videoItemParams.getAweme();
        // Example: with aid "123" and order id 123, the decimal string matches the aid, so the
        // result is false before any account lookup; an order id of 0 is also rejected.
        if (aweme.getStarAtlasOrderId() == 0L || TextUtils.equals(aweme.getAid(), String.valueOf(aweme.getStarAtlasOrderId()))) {
            return false;
        }
        AccountService accountService = (AccountService) AccountServiceHolder.INSTANCE.get();
        User currentUser;
        if (accountService != null) {
            currentUser = accountService.getCurrentUser();
        } else {
            currentUser = null;
        }
        // With no account service or no current user, the compared uid is null; TextUtils.equals
        // treats two nulls as equal, so an author uid that is also null yields true.
        if (TextUtils.equals(AwemeExtKt.getAuthorUid(aweme), currentUser != null ? currentUser.getUid() : null)) {
            return true;
        }
        return false;
    }

    @Override
    public final void detachFromScope(AbilityHost host) {
        AbilityBinder2.requireScope(host, new Class[]{TcmOrderStatusVSCope.class}).unbindAbility(this.self, ITriggerAssemHost.class);
    }

    @Override
    public final void attachToScope(AbilityHost host) {
        // Mirrors detachFromScope: one binds and the other unbinds the same self/ITriggerAssemHost
        // pair in the required scope.
        AbilityBinder2.requireScope(host, new Class[]{TcmOrderStatusVSCope.class}).bindAbility(this.self, ITriggerAssemHost.class);
    }

    @Override
    public final String getBarTag() {
        return "bottom_banner_tcm";
    }

    public final BottomBarPriorityAbility getPriorityAbility() {
        // priorityLazy is non-null exactly when flagValue is negative, so this branch never reads
        // a null lazy. Otherwise a null lookup result is not cached and the next call searches
        // again; for example, a flag of -1 goes lazy, while 0 or 1 uses the field.
        if (this.flagValue < 0) {
            return (BottomBarPriorityAbility) this.priorityLazy.getValue();
        }
        BottomBarPriorityAbility bottomBarPriorityAbility = this.priorityAbility;
        if (bottomBarPriorityAbility == null) {
            bottomBarPriorityAbility = AbilityLocator.findAbility(AbilityLocator.getAbilityHost(this), BottomBarPriorityAbility.class, null);
            this.priorityAbility = bottomBarPriorityAbility;
        }
        return bottomBarPriorityAbility;
    }

    @Override
    public final boolean isForced() {
        return false;
    }

    @Override
    public final boolean isExclusive() {
        return false;
    }

    @Override
    public final String getBarKey() {
        return "bottom_banner_tcm";
    }

    @Override
    public final AssemComponent<? extends ReusedUISlotAssem<? extends ChatContentType>> getType() {
        // Names TcmOrderStatusBottomBarAssem as the slot component type this trigger produces.
        Class cls = TcmOrderStatusBottomBarAssem.class;

        return _02qW.LIZ(cls);
    }

    @Override
    public final boolean isBottomBarEnabled() {
        return true;
    }

    @Override
    public final boolean updateVisibility(boolean visible) {
        return this.visibility.updateVisibility(visible);
    }

    @Override
    public final boolean blocksOtherBars() {
        return false;
    }

    @Override
    public final void setPositionListener(Function1<? super Integer, Unit> function1) {
        // All listeners go to the one TriggerAssemHost owned by this trigger.
        this.assemHost.setPositionListener(function1);
    }

    @Override
    public final void bindAbility(Object obj, Class cls) {
        // Only ITriggerAssemHost is stored locally; every class, that one included, is also passed
        // on to AbilityHelper.
        if (cls == ITriggerAssemHost.class) {
            this.triggerHost = (ITriggerAssemHost) obj;
        }
        AbilityHelper.bindAbility(this, obj, cls);
    }

    @Override
    public final Object getAbility(Class cls) {
        // Returns null for any other class, and also for ITriggerAssemHost before binding or after
        // an unbind.
        if (cls == ITriggerAssemHost.class) {
            return this.triggerHost;
        }
        return null;
    }

    @Override
    public final void checkParentScope() {
        AbilityBinder2.checkParentScope(this, new Class[]{TcmOrderStatusVSCope.class});
    }

    // Only the ability whose name hashes to this value is provided here.
    @Override
    public final Ability2 provideAbility(String str) {
        // str must be non-null, because hashCode is called on it.
        if (str.hashCode() != 1388094129) {
            return null;
        }
        return this;
    }

    @Override
    public final void registerAbilityLoadListener(AbilityLoadListener abilityLoadListener) {
    }

    @Override
    public final AbilityConfig getAbilityConfig() {
        return null;
    }

    @Override
    public final void unbindAbility(Object obj, Class cls) {
        if (cls == ITriggerAssemHost.class) {
            this.triggerHost = null;
        }
        AbilityHelper.unbindAbility(this, obj, cls);
    }

    @Override
    public final void unregisterAbilityLoadListener(AbilityLoadListener abilityLoadListener) {
    }

    @Override
    public final List getScopes() {
        // Builds a new list on each call; both this list and the parent-scope list hold only
        // TcmOrderStatusVSCope.
        ArrayList list = new ArrayList<>();
        list.add(TcmOrderStatusVSCope.class);
        return list;
    }

    @Override
    public final List getParentScopes() {
        ArrayList list = new ArrayList<>();
        list.add(TcmOrderStatusVSCope.class);
        return list;
    }
}
