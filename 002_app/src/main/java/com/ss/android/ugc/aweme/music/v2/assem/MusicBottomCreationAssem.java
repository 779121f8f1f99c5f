/*
 * Dynamic assem for the music page's bottom creation area, inflated from R.layout.dvg. On view
 * creation it widens its parent to match the parent's width and runs setupDynamicView. It then
 * caches the ConstraintLayout R.id.pix and subscribes to the ShareStateEvent and CampusArgs
 * sources registered under "source_default_key". getIndexMap ties slot keys to child view ids.
 */
package com.ss.android.ugc.aweme.music.v2.assem;

import app.ui.AbilityLocator;
import app.ui.CampusArgs;
import app.ui.MapUtils2;
import app.ui.ShareStateEvent;
import app.ui.SourceHolder;
import app.ui.SourceRegistry;
import app.ui.ViewUtils;

import Y.ActionConsumer4;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.assem.arch.dynamic.DynamicAssem;

import java.util.Map;

import kotlin.Pair;

import online.lihon.tiktok.R;

public final class MusicBottomCreationAssem extends DynamicAssem {
    @Override
    public Map<String, Integer> getIndexMap() {
        // The keys are the strings "1" to "3", not integers, so lookups must use the same string
        // form.
        return MapUtils2.mapOf(
                new Pair<>("1", Integer.valueOf(R.id.w5s)),
                new Pair<>("2", Integer.valueOf(R.id.fh0)),
                new Pair<>("3", Integer.valueOf(R.id.w9z))
        );
    }

    @Override
    public final int getLayoutId() {
        return R.layout.dvg;
    }

    public boolean isExpanded;
    public ConstraintLayout contentLayout;

    @Override
    public void onViewCreated(View rootView) {
        // The width change goes to the parent, not the root view, so the whole slot spans the row;
        // a parent that is not a ViewGroup leaves layout untouched.
        ViewParent itemParent = rootView.getParent();
        if(itemParent instanceof ViewGroup) {
            ViewGroup target = (ViewGroup)itemParent;
            int width = -1; // MATCH_PARENT
            if(target != null) {
                ViewGroup.LayoutParams itemParams = target.getLayoutParams();
                itemParams.width = width;
                ViewUtils.updateLayoutParams(itemParams, target);
            }
        }
        setupDynamicView();
        // contentLayout is assigned before the observers are registered, so it is already set if
        // an observer runs at once.
        contentLayout = ((ConstraintLayout)rootView.findViewById(R.id.pix));
        {
            // Each source is looked up on its own; a null holder skips only that subscription, and
            // the other one still registers.
            SourceHolder holder = SourceRegistry.findSource(AbilityLocator.locate(this), "source_default_key", ShareStateEvent.class, null);
            if (holder != null) {
                holder.observe(new ActionConsumer4(this, 18));
            }
        }
        {
            SourceHolder holder = SourceRegistry.findSource(AbilityLocator.locate(this), "source_default_key", CampusArgs.class, null);
            if (holder != null) {
                holder.observe(new ActionConsumer4(this, 19));
            }
        }
    }
}
