/*
 * UI assem for the consumption task area of a recharge-consumption panel, which must sit under a
 * CampaignPanelScope. When its view is created it looks up TouchPointAbility from that scope and,
 * if the touch point data has a consumption area with a non-empty card list, shows a rounded
 * container and binds the cards into a PowerListView through three registered binders. Otherwise
 * it fills a single gift card from ConsumptionTaskViewModel's gift: image, name, diamond count and
 * two click targets. The scope and abilities are looked up lazily and cached in fields, so later
 * calls reuse a found result.
 */
package com.bytedance.android.livesdk.impl.revenue.strategy.panel.rechargeconsumption.consumption;

import app.ui.AbilityHost;
import app.ui.AbilityHost2;
import app.ui.AbilityLocator;
import app.ui.AssemConfigDefaults;
import app.ui.AssemDefaultState;
import app.ui.AssemVMFactory;
import app.ui.CardListBinding;
import app.ui.Dispatchers2;
import app.ui.DpConverter;
import app.ui.DslBuilder;
import app.ui.DslBuilderHolder;
import app.ui.ImageLoader3;
import app.ui.ImageRequestBuilder3;
import app.ui.ImageRequestBuilder4;
import app.ui.KClassRef;
import app.ui.NoopComponentMarker;
import app.ui.PowerListView;
import app.ui.PropertyHandle;
import app.ui.PropertyRef;
import app.ui.ReflectionHelper;
import app.ui.ResourceUtils;
import app.ui.RoundedFrameLayout;
import app.ui.ScopeChecker;
import app.ui.ScopeProvider;
import app.ui.ViewUtils;
import app.ui.ViewUtils4;

import app.lambda.ClickListener;
import app.lambda.ViewModelInitializer;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.bytedance.android.livesdk.api.revenue.strategy.touchpoint.model.RechargeConsumptionMetaData;
import com.bytedance.android.livesdk.impl.revenue.strategy.panel.common.communication.CampaignPanelScope;
import com.bytedance.android.livesdk.impl.revenue.strategy.panel.common.communication.PanelHostAbility;
import com.bytedance.android.livesdk.impl.revenue.strategy.panel.common.communication.TouchPointAbility;
import com.bytedance.android.livesdk.impl.revenue.strategy.panel.rechargeconsumption.consumption.binder.DivideBinder;
import com.bytedance.android.livesdk.impl.revenue.strategy.panel.rechargeconsumption.consumption.binder.NormalTextBinder;
import com.bytedance.android.livesdk.impl.revenue.strategy.panel.rechargeconsumption.consumption.binder.SendGiftBinder;
import com.bytedance.android.livesdk.model.Gift;
import com.bytedance.assem.arch.view.UIContentAssem;
import com.bytedance.assem.arch.viewModel.AssemVMLazy;

import java.util.ArrayList;
import java.util.List;

import online.lihon.tiktok.R;

import webcast.data.TPConsumptionArea;
import webcast.data.TouchPointCardItem;

public final class ConsumptionTaskContainerAssem extends UIContentAssem implements ScopeProvider {
    public static final AssemDefaultState DEFAULT_STATE;
    /**
     * Property references in the order consumeVM, panelHostAbility, touchPointAbility, built once
     * in the static block.
     */
    public static final PropertyHandle<Object>[] PROPERTIES;
    public static final int CONTAINER_ID;
    /**
     * Lazy delegate created in the constructor, keyed by this assem and the view model class;
     * getConsumeVM reads through it.
     */
    public final AssemVMLazy consumeVMLazy;
    /**
     * Volatile so the double-checked locking in getPanelHostAbility sees a fully published value
     * on the unlocked fast path.
     */
    public volatile PanelHostAbility cachedPanelHost;
    /**
     * Volatile for the same double-checked lookup, done in onViewCreated.
     */
    public volatile TouchPointAbility cachedTouchPoint;
    /**
     * Cached CampaignPanelScope host; stays null while the search fails, so each call to
     * getCampaignScope searches again until one is found.
     */
    public AbilityHost2 campaignScope;
    /**
     * Cached result of resolveParent, reused by later scope searches.
     */
    public AbilityHost parentScope;

    static {
        PropertyHandle[] properties = new PropertyHandle[3];
        PropertyRef consumeVMProperty = new PropertyRef(ConsumptionTaskContainerAssem.class, "consumeVM", "getConsumeVM()Lcom/bytedance/android/livesdk/impl/revenue/strategy/panel/rechargeconsumption/consumption/ConsumptionTaskViewModel;", 0);
        properties[0] = consumeVMProperty;
        properties[1] = new PropertyRef(ConsumptionTaskContainerAssem.class, "panelHostAbility", "getPanelHostAbility()Lcom/bytedance/android/livesdk/impl/revenue/strategy/panel/common/communication/PanelHostAbility;", 0);
        properties[2] = new PropertyRef(ConsumptionTaskContainerAssem.class, "touchPointAbility", "getTouchPointAbility()Lcom/bytedance/android/livesdk/impl/revenue/strategy/panel/common/communication/TouchPointAbility;", 0);
        PROPERTIES = properties;
        DEFAULT_STATE = new AssemDefaultState();
        CONTAINER_ID = R.id.dhx;
    }

    public ConsumptionTaskContainerAssem() {
        KClassRef viewModelClass = ReflectionHelper.classOf(ConsumptionTaskViewModel.class);
        NoopComponentMarker noopComponentMarker = NoopComponentMarker.INSTANCE;
        DslBuilder builder = DslBuilderHolder.DEFAULT;
        ViewModelInitializer baseDelegate = new ViewModelInitializer(viewModelClass, 45);
        AssemConfigDefaults assemConfigDefaults = AssemConfigDefaults.INSTANCE;
        this.consumeVMLazy = AssemVMFactory.create(this, AssemVMFactory.keyOf(this, viewModelClass), noopComponentMarker, builder, baseDelegate, assemConfigDefaults, null, true);
    }

    public final ConsumptionTaskViewModel getConsumeVM() {
        return (ConsumptionTaskViewModel) this.consumeVMLazy.getValue();
    }

    /**
     * Declares CampaignPanelScope as the only parent scope; checkParentScope checks the same
     * class, so the two must change together.
     */
    @Override
    public final List getParentScopes() {
        ArrayList arrayList = new ArrayList<>();
        arrayList.add(CampaignPanelScope.class);
        return arrayList;
    }

    @Override
    public final void checkParentScope() {
        ScopeChecker.checkScopes(this, new Class[]{CampaignPanelScope.class});
    }

    @Override
    public final void onViewCreated(View view) {
        super.onViewCreated(view);
        // Double-checked lookup: the volatile read skips the lock once cached, and the second read
        // inside the lock stops two threads from both querying the scope. A null result is stored
        // as null, so a later call looks again.
        TouchPointAbility touchPointAbility = this.cachedTouchPoint;
        if (touchPointAbility == null) {
            synchronized (this) {
                touchPointAbility = this.cachedTouchPoint;
                if (touchPointAbility == null) {
                    AbilityHost2 scope = getCampaignScope();
                    if (scope != null) {
                        touchPointAbility = (TouchPointAbility) scope.getAbility(TouchPointAbility.class);
                    } else {
                        touchPointAbility = null;
                    }
                    this.cachedTouchPoint = touchPointAbility;
                }
            }
        }
        // Show the card list when the touch point provides cards, otherwise the single gift card below
        if (touchPointAbility != null) {
            // getTouchPointData casts to the requested type without checking, so data of another
            // type fails here with ClassCastException.
            RechargeConsumptionMetaData rechargeConsumptionMetaData = (RechargeConsumptionMetaData) touchPointAbility.getTouchPointData();
            if (rechargeConsumptionMetaData != null) {
                TPConsumptionArea consumptionArea = rechargeConsumptionMetaData.consumptionArea;
                // A null area or an empty card list falls through to the gift card setup below.
                if (consumptionArea != null && !consumptionArea.cardList.isEmpty()) {
                    RoundedFrameLayout roundedFrameLayout = (RoundedFrameLayout) view.findViewById(R.id.zx0);
                    if (roundedFrameLayout != null) {
                        ViewUtils4.show(roundedFrameLayout);
                        // Only the top corners are rounded, both using the same dp radius
                        // converted to pixels.
                        roundedFrameLayout.setTopStartRadius(DpConverter.dpToPx(consumptionArea.borderRadius));
                        roundedFrameLayout.setTopEndRadius(DpConverter.dpToPx(consumptionArea.borderRadius));
                        List<TouchPointCardItem> cardList = consumptionArea.cardList;
                        PowerListView powerListView = (PowerListView) view.findViewById(R.id.zoq);
                        powerListView.setTag(R.id.snm, AbilityLocator.ownerOf(this));
                        // All three cell types are registered before the card list is handed over,
                        // so every card item can be matched to a binder.
                        powerListView.registerCell(SendGiftBinder.class);
                        powerListView.registerCell(DivideBinder.class);
                        powerListView.registerCell(NormalTextBinder.class);
                        // The card list is bound in a task launched on Dispatchers2 rather than
                        // inline.
                        ViewUtils4.launch(this, Dispatchers2.INSTANCE, new CardListBinding(powerListView, cardList, null), 2);
                    }
                    // Returning here skips the gift card setup below.
                    return;
                }
            }
        }
        // Gift card path: reached when there is no touch point ability, no metadata, no
        // consumption area or no cards.
        View findViewById = view.findViewById(R.id.zwz);
        if (findViewById != null) {
            ViewUtils4.show(findViewById);
        }
        ImageRequestBuilder3 request = ImageLoader3.newRequest();
        Gift gift = getConsumeVM().getGift();
        // A null gift sends a null image to the request, and the name and diamond count below
        // become null text in the same case; each getGift call is checked on its own.
        ImageRequestBuilder4 imageRequest = request.load(gift != null ? gift.image : null);
        imageRequest.scaleType = ImageView.ScaleType.CENTER_CROP;
        imageRequest.into(view.findViewById(R.id.f0_));
        TextView textView = (TextView) view.findViewById(R.id.f0a);
        Gift gift2 = getConsumeVM().getGift();
        textView.setText(gift2 != null ? gift2.name : null);
        AppCompatTextView appCompatTextView = (AppCompatTextView) view.findViewById(R.id.f0b);
        Gift gift3 = getConsumeVM().getGift();
        // The diamond count is shown as decimal text, for example 30 becomes "30", with the
        // drawable placed at the start side.
        appCompatTextView.setText(gift3 != null ? Integer.valueOf(gift3.diamondCount).toString() : null);
        appCompatTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(ResourceUtils.getDrawable(R.drawable.eyy), null, null, null);
        // Each click target gets its own ClickListener bound to this assem, told apart by the
        // integer passed in.
        ViewUtils.setClickListener(new ClickListener(this, 290), view.findViewById(R.id.f0c));
        ViewUtils.setClickListener(new ClickListener(this, 291), view.findViewById(R.id.f0d));
    }

    /**
     * Resolves the CampaignPanelScope lazily: the parent is found once through resolveParent, then
     * searched for the scope class, and a found scope is cached. Unlike the ability getters this
     * method takes no lock.
     */
    public final AbilityHost2 getCampaignScope() {
        AbilityHost2 scope = this.campaignScope;
        if (scope == null) {
            AbilityHost parent = this.parentScope;
            if (parent == null) {
                parent = ScopeChecker.resolveParent(this);
                this.parentScope = parent;
            }
            scope = ScopeChecker.findScope(parent, new Class[]{CampaignPanelScope.class});
            this.campaignScope = scope;
        }
        return scope;
    }

    /**
     * Same double-checked pattern as the touch point lookup in onViewCreated, except that a found
     * ability goes through requireAbility before caching; with no scope, null is cached and
     * returned, so the next call looks again.
     */
    public final PanelHostAbility getPanelHostAbility() {
        PanelHostAbility ability = this.cachedPanelHost;
        if (ability == null) {
            synchronized (this) {
                ability = this.cachedPanelHost;
                if (ability == null) {
                    AbilityHost2 scope = getCampaignScope();
                    PanelHostAbility found;
                    if (scope != null) {
                        found = (PanelHostAbility) scope.getAbility(PanelHostAbility.class);
                        ScopeChecker.requireAbility(found, PanelHostAbility.class);
                    } else {
                        found = null;
                    }
                    this.cachedPanelHost = found;
                    return found;
                }
            }
        }
        return ability;
    }
}
