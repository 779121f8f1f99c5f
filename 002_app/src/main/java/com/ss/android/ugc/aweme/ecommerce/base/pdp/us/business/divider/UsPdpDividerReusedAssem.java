/*
 * Reusable assem that draws a product-page divider from a UsPdpDividerModuleVO. bindStyle and
 * bindContent both cast the item to that type and branch on isHidden. A hidden divider skips the
 * parent styling and collapses the gbb view to zero height. A visible one takes its height from
 * the module and may get a background color. The assem declares PdpFragmentScope as its required
 * parent scope.
 */
package com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.divider;

import app.ui.DimenUtils;
import app.DividerContentView;
import app.ui.DpConverter;
import app.ui.IconResolver;
import app.ui.ScopeChecker;
import app.ViewUtils;

import android.view.View;
import android.view.ViewGroup;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.core.page.PdpFragmentScope;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.core.page.body.module.PdpBodyListCardReusedAssem;

import java.util.ArrayList;
import java.util.List;

import kotlin.text.StringsKt;

import online.lihon.tiktok.R;

public final class UsPdpDividerReusedAssem extends PdpBodyListCardReusedAssem {
    @Override
    public final void onViewCreated(View view) {
    }

    @Override
    public final void bindStyle(Object item) {
        UsPdpDividerModuleVO usPdpDividerModuleVO = (UsPdpDividerModuleVO) item;
        // For a hidden divider, the data on a DividerContentView host is cleared and the parent
        // bindStyle is skipped. Content views of any other type get no styling at all.
        if (usPdpDividerModuleVO.isHidden()) {
            View contentView = getContentView();
            DividerContentView dividerContentView = contentView instanceof DividerContentView ? (DividerContentView) contentView : null;
            if (dividerContentView != null) {
                dividerContentView.setData(null);
                return;
            }
            return;
        }
        super.bindStyle(usPdpDividerModuleVO);
    }

    @Override
    public final void bindContent(Object item) {
        UsPdpDividerModuleVO usPdpDividerModuleVO = (UsPdpDividerModuleVO) item;
        int i;
        if (usPdpDividerModuleVO.isHidden()) {
            i = 0;
        } else {
            // The visible height is the module's height passed through DpConverter.toPx and then
            // DimenUtils.toDp. A hidden divider uses 0.
            i = DimenUtils.toDp(DpConverter.toPx(usPdpDividerModuleVO.height));
        }
        // Layout params are reassigned only when the height actually changes, so rebinding an
        // unchanged divider leaves its layout alone.
        if (getContentView().findViewById(R.id.gbb).getLayoutParams().height != i) {
            View findViewById = getContentView().findViewById(R.id.gbb);
            ViewGroup.LayoutParams layoutParams = getContentView().findViewById(R.id.gbb).getLayoutParams();
            layoutParams.height = i;
            ViewUtils.setLayoutParams(findViewById, layoutParams);
        }
        if (!usPdpDividerModuleVO.isHidden()) {
            String str = usPdpDividerModuleVO.color;
            // A null or blank color, or one IconResolver cannot resolve, leaves the current
            // background untouched. A recycled view then keeps whatever color an earlier bind set.
            if (!(str == null || StringsKt.isBlank(str))) {
                Integer resolveColor = IconResolver.resolveColor(getHostView().getContext(), str);
                if (resolveColor != null) {
                    getContentView().findViewById(R.id.gbb).setBackgroundColor(resolveColor.intValue());
                }
            }
        }
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.asj;
    }

    @Override
    public final void checkParentScope() {
        ScopeChecker.check(this, new Class[]{PdpFragmentScope.class});
    }

    @Override
    public final List getParentScopes() {
        // The parent's scopes are copied into a new list before PdpFragmentScope is added, so the
        // list returned by super is not changed here.
        List<Class<?>> arrayList = new ArrayList<>(super.getParentScopes());
        arrayList.add(PdpFragmentScope.class);
        return arrayList;
    }
}
