/*
 * Renders the rich title card on the product detail page: bindData formats the module's text,
 * sizes and fills an optional trailing icon, then attaches a click handler to the card. The icon
 * comes from a resolved token when one exists, else from a dark-mode-aware image, else it is
 * hidden. Scope lookup is lazy: getPdpScope caches the ability host and the PdpFragmentScope host,
 * and getEventTrackingAbility2 builds on it with double-checked locking to cache the panel sheet
 * ability.
 */
package com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.richtext;

import X.AbilityHost;
import X.AbilityHost2;
import X.DensityUtils;
import X.DimensionUtils;
import X.DynamicIconToken;
import X.IconResolver;
import X.ImageLoader18;
import X.ImageRequest2;
import X.PanelSheetAbility;
import X.PropEventTracker;
import X.PropertyDescriptor;
import X.PropertyReferenceImpl;
import X.Result2;
import X.ResultFailure;
import X.RichTextBinder2;
import X.ScopeChecker;
import X.ViewUtils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.tux.icon.TuxIconView;
import com.ss.android.ugc.aweme.ecommerce.base.common.model.Icon;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.core.page.PdpFragmentScope;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.core.page.body.module.PdpBodyListCardReusedAssem;
import com.ss.android.ugc.aweme.ecommerce.service.vo.Image;

import java.util.ArrayList;
import java.util.List;

import online.lihon.tiktok.R;

import ecommerce.clicklisteners.ClickHandler2;

public final class UsPdpRichTitleReusedAssem extends PdpBodyListCardReusedAssem {
    /**
     * Property references naming eventTrackingAbility and btmManager with their getter signatures,
     * filled once when the class loads.
     */
    public static final PropertyDescriptor<Object>[] PROPERTIES;
    public AbilityHost abilityHost;
    public AbilityHost2 pdpScope;
    public volatile PropEventTracker eventTracker;
    /**
     * Volatile so the unlocked first read in getEventTrackingAbility2 sees a value another thread
     * wrote inside the lock.
     */
    public volatile PanelSheetAbility panelSheetAbility;

    static {
        PropertyDescriptor[] properties = new PropertyDescriptor[2];
        properties[0] = new PropertyReferenceImpl(UsPdpRichTitleReusedAssem.class, "eventTrackingAbility", "getEventTrackingAbility()Lcom/ss/android/ugc/aweme/ecommerce/base/pdp/us/core/sdet/IPDPEventTrackingAbility;", 0);
        properties[1] = new PropertyReferenceImpl(UsPdpRichTitleReusedAssem.class, "btmManager", "getBtmManager()Lcom/ss/android/ugc/aweme/ecommerce/base/sku/event/btm/IBtmManager;", 0);
        PROPERTIES = properties;
    }

    @Override
    public final int getLayoutRes() {
        return R.layout.au4;
    }

    @Override
    public final List getParentScopes() {
        // Copies the inherited scope list before adding PdpFragmentScope, so the parent's list
        // itself is not modified.
        ArrayList arrayList = new ArrayList(super.getParentScopes());
        arrayList.add(PdpFragmentScope.class);
        return arrayList;
    }

    @Override
    public final void onViewCreated(View view) {
    }

    @Override
    public final void checkParentScope() {
        // Checks against PdpFragmentScope, the same scope added in getParentScopes and looked up
        // by getPdpScope.
        ScopeChecker.checkScope(this, new Class[]{PdpFragmentScope.class});
    }

    @Override
    public final void bindData(Object obj) {
        // Any object other than UsPdpRichTitleModuleVO fails here with ClassCastException; a null
        // obj passes the cast but fails at the text field access.
        UsPdpRichTitleModuleVO usPdpRichTitleModuleVO = (UsPdpRichTitleModuleVO) obj;
        RichTextBinder2.bind((TextView) getContentView().findViewById(R.id.umz), usPdpRichTitleModuleVO.text, "ProductSellerInfoView", null);
        Icon icon = usPdpRichTitleModuleVO.trailingIcon;
        // Without an icon the view is set to 8 (View.GONE), so a view reused from an earlier bind
        // does not keep its old icon.
        if (icon == null) {
            ViewUtils.setVisibility(8, getTrailingIconView());
        } else {
            TuxIconView trailingIconView = getTrailingIconView();
            ViewGroup.LayoutParams layoutParams = getTrailingIconView().getLayoutParams();
            Integer viewWidth = icon.getViewWidth();
            // A missing width or height falls back to 16 before both conversions, so an icon
            // without size data still gets a square box.
            layoutParams.width = DensityUtils.toPx(DimensionUtils.toDp(viewWidth != null ? viewWidth.intValue() : 16));
            Integer viewHeight = icon.getViewHeight();
            layoutParams.height = DensityUtils.toPx(DimensionUtils.toDp(viewHeight != null ? viewHeight.intValue() : 16));
            ViewUtils.setLayoutParams(trailingIconView, layoutParams);
            String token = icon.getToken();
            DynamicIconToken iconToken = null;
            // Null and empty tokens skip the resolver entirely, leaving iconToken null.
            if (token != null && token.length() != 0) {
                // A token that cannot be resolved falls back to the icon image
                Object iconResult;
                try {
                    iconResult = IconResolver.getEcIconRes(getHostView().getContext(), token);
                } catch (Throwable e) {
                    iconResult = new ResultFailure(e);
                }
                // Only a successful result is cast; a thrown error keeps iconToken null so the
                // image branch below is tried.
                if (!Result2.isFailure_impl(iconResult)) {
                    iconToken = (DynamicIconToken) iconResult;
                }
            }
            // Fetched even when a token resolved, though it is only used when iconToken is null.
            Image imageRequireImageForEcDarkMode = icon.requireImageForEcDarkMode(getHostView().getContext());
            // Token icons win over images; the tint is taken from the token or cleared so a tint
            // from a prior bind does not carry over.
            if (iconToken != null) {
                getTrailingIconView().setIconRes(iconToken.iconRes);
                Integer num = iconToken.tintColor;
                if (num != null) {
                    getTrailingIconView().setTintColor(num);
                } else {
                    getTrailingIconView().clearTint();
                }
                ViewUtils.setVisibility(0, getTrailingIconView());
            } else if (imageRequireImageForEcDarkMode != null) {
                // Clearing the tint keeps a tint left by an earlier token bind from recoloring the
                // loaded image.
                getTrailingIconView().clearTint();
                ImageRequest2 imageRequestLoad = ImageLoader18.load(imageRequireImageForEcDarkMode);
                imageRequestLoad.into(getTrailingIconView());
                ViewUtils.loadImage(imageRequestLoad);
                ViewUtils.setVisibility(0, getTrailingIconView());
            } else {
                // The icon object exists but yields neither a token nor an image, so the view is
                // hidden.
                ViewUtils.setVisibility(8, getTrailingIconView());
            }
        }
        View viewFindViewById = getContentView().findViewById(R.id.umy);
        // Rebound on every bind so the handler holds the current module and this assem rather than
        // data from an earlier bind.
        ViewUtils.bindClickListener(new ClickHandler2(usPdpRichTitleModuleVO, this, 87), viewFindViewById);
    }

    /**
     * Caches both the ability host and the resolved scope without locking. A null scope is stored
     * as null, so later calls repeat the lookup until one succeeds.
     */
    public final AbilityHost2 getPdpScope() {
        AbilityHost2 scope = this.pdpScope;
        if (scope != null) {
            return scope;
        }
        AbilityHost abilityHost = this.abilityHost;
        if (abilityHost == null) {
            abilityHost = ScopeChecker.getAbilityHost(this);
            this.abilityHost = abilityHost;
        }
        scope = ScopeChecker.getScope(abilityHost, new Class[]{PdpFragmentScope.class});
        this.pdpScope = scope;
        return scope;
    }

    /**
     * Double-checked locking: the fast path reads the volatile field, the slow path re-checks
     * under the lock on this and resolves the ability from the PDP scope. With no scope it stores
     * and returns null, so the next call locks and tries again; checkAbility runs only when a
     * scope exists.
     */
    public final PanelSheetAbility getEventTrackingAbility2() {
        PanelSheetAbility panelSheetAbility = this.panelSheetAbility;
        if (panelSheetAbility != null) {
            return panelSheetAbility;
        }
        synchronized (this) {
            PanelSheetAbility panelSheetAbility2 = this.panelSheetAbility;
            if (panelSheetAbility2 != null) {
                return panelSheetAbility2;
            }
            AbilityHost2 pdpScope = getPdpScope();
            PanelSheetAbility panelSheetAbility3 = pdpScope != null ? (PanelSheetAbility) pdpScope.getAbility(PanelSheetAbility.class) : null;
            if (pdpScope != null) {
                ScopeChecker.checkAbility(panelSheetAbility3, PanelSheetAbility.class);
            }
            this.panelSheetAbility = panelSheetAbility3;
            return panelSheetAbility3;
        }
    }

    public final TuxIconView getTrailingIconView() {
        // Looked up on each call rather than cached, so it follows whatever content view the assem
        // currently holds.
        return (TuxIconView) getContentView().findViewById(R.id.umx);
    }
}
