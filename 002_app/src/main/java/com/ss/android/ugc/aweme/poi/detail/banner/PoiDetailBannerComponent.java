/*
 * Shows a banner carousel on the place detail page, and removes its own slot when the banner list
 * is empty. onViewCreated stores origin_from from the optional page params in trackingId, and
 * bindData copies it into each new BannerController, so the view must exist before data is bound
 * for the id to be set. Every bind that has banners replaces the previous view and controller with
 * new ones. On destroy, BannerListHelper's shown mark is cleared for each id in showedList that is
 * not also in excludedList.
 */
package com.ss.android.ugc.aweme.poi.detail.banner;

import app.ui.AssemHelper3;
import app.ui.BannerController;
import app.ui.BannerListHelper;
import app.ui.BannerStateCallback;
import app.ui.BannerView;
import app.ui.ComponentHost;
import app.ui.ComponentHostUtils;
import app.ui.DimenUtils;
import app.ui.DpConverter;
import app.ui.OptionalHolder;
import app.ui.PoiDetailParams;
import app.ui.PoiUgcSlashKeyLocator;
import app.ui.ScreenUtils;
import app.ui.StringBuilderUtils;
import app.ui.ViewUtils;
import app.ui.ViewUtils2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ss.android.ugc.aweme.poi.detail.container.ui.PoiDetailBaseAssem;
import com.ss.android.ugc.aweme.slash.component.BaseComponentData;

import java.util.LinkedHashSet;
import java.util.Set;

public final class PoiDetailBannerComponent extends PoiDetailBaseAssem {

    /**
     * Both stay null until the first bind that has banners, and both are replaced on every later
     * such bind.
     */
    public BannerController controller;
    public BannerView bannerView;
    /**
     * Set in onViewCreated; it stays null when no params or no origin_from were passed.
     */
    public String trackingId;
    /**
     * Both sets keep insertion order and ignore duplicate ids; onDestroy walks showedList and
     * skips any id found in excludedList.
     */
    public final Set<String> showedList = new LinkedHashSet<>();
    public final Set<String> excludedList = new LinkedHashSet<>();

    @Override
    public final boolean needsDividerWrapper() {
        return true;
    }

    @Override
    public final void bindData(BaseComponentData data) {
        PoiBannerModel model = (PoiBannerModel) data;
        super.bindData(model);

        // The list is looked up under the poi_detail scene, with null info when the model is null.
        // An empty result takes the else branch and removes this component.
        if (!BannerListHelper.getBannerList("poi_detail", model != null ? model.getBannerListInfo() : null).isEmpty()) {
            //停止旧banner的自动播放，并移除旧view
            BannerController oldC = controller;
            // Autoplay is stopped before the old view is removed, so the old controller stops
            // driving the view being dropped.
            BannerView oldV = bannerView;
            if (oldV != null) {
                if (oldC != null) oldC.setAutoPlay(false);
                View contentView = getContentView();
                if (contentView instanceof FrameLayout) {
                    ViewUtils.removeView(oldV, (FrameLayout) contentView);
                }
            }

            // A new BannerView is never null here, so the check below always passes.
            bannerView = new BannerView(getContentView().getContext());
            BannerView newV = bannerView;
            if (newV != null) {
                //高度：(屏幕宽度 - 两侧16dp) / 5，再加上2个12dp
                int bannerHeight = (int) ((ScreenUtils.getScreenWidth(getContentView().getContext())
                        - DimenUtils.toPixels(DpConverter.toDimension(16)) * 2) / 5.0f
                        + DimenUtils.toPixels(DpConverter.toDimension(12)) * 2);
                // Worked height: on a 1080 px wide screen where 16dp is 48 px and 12dp is 36 px,
                // (1080 - 96) / 5 = 196.8, plus 72 gives 268.8, which is truncated to 268 px. A
                // width of -1 is MATCH_PARENT.
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(-1, bannerHeight);
                // Detaches the new view from any parent before it is configured and added.
                ViewUtils2.detach(newV);
                newV.setLayoutParams(layoutParams);
                BannerController c = new BannerController(newV, new BannerStateCallback(this, model, newV), true, 8);
                // trackingId is copied before setData, so it carries whatever onViewCreated
                // stored, or null if that has not run.
                c.trackingId = trackingId;
                // The list is fetched again here rather than reusing the result of the emptiness
                // check above.
                c.setData(BannerListHelper.getBannerList("poi_detail", model != null ? model.getBannerListInfo() : null));
                controller = c;
                View contentView2 = getContentView();
                // The view is added only when the content root is a FrameLayout. Otherwise the
                // controller is kept but no banner is shown.
                if (contentView2 instanceof FrameLayout) {
                    ((ViewGroup) contentView2).addView(bannerView);
                }
            }
        } else {
            // With no banners, the component removes its own slot, found by PoiUgcSlashKeyLocator,
            // from the enclosing host. If no host is found, nothing happens.
            ComponentHost composite = ComponentHostUtils.findHost(this);
            if (composite != null) {
                composite.remove(PoiUgcSlashKeyLocator.locate(this));
            }
        }
    }
    // 销毁内容
    @Override
    public final void onDestroy() {
        super.onDestroy();
        StringBuilder obtain = StringBuilderUtils.obtain();
        obtain.append("hahaTest - PoiDetailBannerComponet - onDestroy - showedList:");
        obtain.append(this.showedList);
        StringBuilderUtils.releaseToString(obtain);
        // Clears the poi_detail shown mark for each shown id that is not excluded.
        for(String str : this.showedList){
            if (!this.excludedList.contains(str)) {
                BannerListHelper.clearShown(str, "poi_detail");
            }
        }
    }

    @Override
    public final void onViewCreated(View view) {
        super.onViewCreated(view);
        // Each missing link in the chain (no optional holder, or null params) leaves trackingId
        // null. The cast assumes the optional value is a PoiDetailParams.
        OptionalHolder optionalParam = AssemHelper3.getOptional(this);
        String originFrom = null;
        if (optionalParam != null) {
            PoiDetailParams poiParams = (PoiDetailParams) optionalParam.value;
            if (poiParams != null) {
                originFrom = poiParams.origin_from;
            }
        }
        this.trackingId = originFrom;
    }

    @Override
    public final int getLayoutResId() {
        return online.lihon.tiktok.R.layout.e8z;
    }

}
