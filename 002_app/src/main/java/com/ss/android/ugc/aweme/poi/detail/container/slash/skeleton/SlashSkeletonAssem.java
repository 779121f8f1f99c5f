/*
 * Draws a skeleton placeholder whose layout is chosen by the bound data's skeleton type. When the
 * view is created, the container is found and emptied. Each bind clears the container, inflates
 * the layout that SkeletonUITypes.layoutByType maps the type to, and for most types appends a
 * second list-style skeleton below it. The container field links view creation and binding, so
 * onViewCreated must run before onBind for anything to be shown.
 */
package com.ss.android.ugc.aweme.poi.detail.container.slash.skeleton;

import app.ui.Result2;
import app.ui.ResultFailure;
import app.ui.SkeletonUITypes;
import app.ui.ViewUtils;

import android.view.View;
import android.view.ViewGroup;

import com.ss.android.ugc.aweme.slash.component.BaseSlashReusedComponent;
import com.ss.android.ugc.aweme.slash.component.SlashSkeletonData;

import java.util.Map;

import online.lihon.tiktok.R;

public final class SlashSkeletonAssem extends BaseSlashReusedComponent<SlashSkeletonData> {

    /**
     * Holds the views inflated on each bind; it stays null if the layout has no view with this id,
     * and then nothing is attached.
     */
    public ViewGroup container;

    @Override
    public final int getLayoutId() {
        return R.layout.ef3;
    }

    @Override
    public final void onBind(SlashSkeletonData data) {
        super.onBind(data);
        // Reading the type is wrapped in a result holder, so a failure while reading gives the
        // null fallback instead of throwing.
        Object fallback = null;
        Object typeResult;
        try {
            Integer skeletonType = data.skeletonUIType;
            if (skeletonType != null) {
                typeResult = skeletonType.intValue();
            } else {
                typeResult = null;
            }
            Result2.constructor_impl(typeResult);
        } catch (Throwable e) {
            typeResult = new ResultFailure(e);
            Result2.constructor_impl(typeResult);
        }
        Integer typeValue = (Integer) (!Result2.isFailure_impl(typeResult) ? typeResult : fallback);
        // A missing skeleton type falls back to type 0
        int _skeletonUIType;
        if (typeValue != null) {
            _skeletonUIType = typeValue;
        } else {
            _skeletonUIType = 0;
        }
        Map<Integer, Integer> layoutMaps = SkeletonUITypes.layoutByType;
        // A type with no entry in the map skips everything below, leaving whatever the container
        // already held.
        Integer layoutResId = SkeletonUITypes.layoutByType.get(_skeletonUIType);
        if (layoutResId != null) {
            int layoutId = layoutResId;
            ViewGroup skeletonContainer = this.container;
            if (skeletonContainer != null) {
                // Clearing first keeps a rebind from stacking a second skeleton on top of the
                // previous one.
                ViewUtils.removeAllViews(skeletonContainer);
            }
            ViewUtils.inflate(ViewUtils.getInflater(getContext()), layoutId, this.container, true);
            // Types -2, -1 and 8 get no extra skeleton below the main one
            if (_skeletonUIType != -2 && _skeletonUIType != -1 && _skeletonUIType != 8) {
                // Inflated unattached and then added, so it lands after the main skeleton; for
                // example, type 3 shows the main layout and then this one, while type 8 shows only
                // the main layout.
                View listView = ViewUtils.inflate(ViewUtils.getInflater(getContext()), R.layout.e_2, this.container, false);
                ViewGroup skeletonContainer2 = this.container;
                if (skeletonContainer2 != null) {
                    skeletonContainer2.addView(listView);
                }
            }
        }
    }

    @Override
    public final void onViewCreated(View view) {
        super.onViewCreated(view);
        // Any children the layout declares inside the container are removed, so it starts empty
        // until the first bind.
        this.container = (ViewGroup) view.findViewById(R.id.wnw);
        if (this.container != null) {
            ViewUtils.removeAllViews(this.container);
        }
    }

    @Override
    public final void unBind() {
        super.unBind();
    }
}
