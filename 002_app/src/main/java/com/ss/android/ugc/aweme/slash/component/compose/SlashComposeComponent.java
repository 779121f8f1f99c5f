/*
 * Binds a compose-style slash component and reports tracking for its cells. In bindData, a user
 * level of at least 1 (for example, level 2) starts a cached background ComposeTask. A lower level
 * (for example, 0) instead reports a parse-done event for every cell right away. After either
 * branch, the cells of the model held by AssemHelper3 are bound into the content view. The class
 * also supplies tracking params and posts a TabSwitchEvent to the page footer when the page is
 * shown.
 */
package com.ss.android.ugc.aweme.slash.component.compose;

import app.ui.AccountGate;
import app.ui.AssemHelper3;
import app.ui.ComposeCellBinder;
import app.ui.ComposeTask;
import app.ui.MapUtils2;
import app.ui.Observable3;
import app.ui.PoiRequestConfig;
import app.ui.PoiUgcSlashKeyLocator;
import app.ui.SchedulerProvider;
import app.ui.SlashPageHost;
import app.ui.SlashTracker;
import app.ui.TabSwitchBus;
import app.ui.TabSwitchEvent;

import android.view.ViewGroup;

import com.ss.android.ugc.aweme.slash.cell.arc.ComposeConfig;
import com.ss.android.ugc.aweme.slash.cell.arc.SlashCellModel;
import com.ss.android.ugc.aweme.slash.component.BaseComponentData;
import com.ss.android.ugc.aweme.slash.component.glue.BaseSlashGlueSlotAssemComponent;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;

public final class SlashComposeComponent extends BaseSlashGlueSlotAssemComponent {
    @Override
    public final void bindData(BaseComponentData baseComponentData) {
        // The incoming data must be a SlashComposeComponentModel, or this cast throws
        // ClassCastException.
        SlashComposeComponentModel composeModel = (SlashComposeComponentModel)baseComponentData;
        super.bindData(composeModel);
        boolean assemPost = false;
        if(AccountGate.getUserLevel() >= 1) {
            assemPost = true;
        }
        if(assemPost) {
            // Cells are parsed off the main thread
            Observable3.create(new ComposeTask(this, composeModel)).subscribeOn(SchedulerProvider.BACKGROUND).cache().subscribe();
        } else {
            ComposeConfig composeConfig = composeModel.composeConfig;
            // A missing config leaves cells null, and trackCellParseDone then reports nothing.
            List<SlashCellModel> cells = null;
            if(composeConfig != null) {
                cells = composeConfig.cells;
            }
            trackCellParseDone(cells);
        }
        // Binding reads the model back from AssemHelper3 rather than using composeModel, and it
        // runs whichever branch was taken above.
        SlashComposeComponentModel model = AssemHelper3.getModel(this);
        if(model != null) {
            ComposeConfig composeConfig2 = model.composeConfig;
            if(composeConfig2 != null) {
                List<SlashCellModel> cells2 = composeConfig2.cells;
                // A null or empty cell list skips binding entirely, so the content view is left as
                // it is.
                if(cells2 != null && !cells2.isEmpty()) {
                    ComposeCellBinder.bindCells(this, cells2, ((ViewGroup)getContentView()));
                }
            }
        }
    }

    @Override
    public final Map<String, String> getTrackParams() {
        String fromInstanceId = PoiUgcSlashKeyLocator.locate(this);
        // A null instance id is sent as an empty string, so the map always carries the
        // from_instance_id key.
        return MapUtils2.mapOf(new Pair[]{new Pair<>("from_instance_id", fromInstanceId == null ? "" : fromInstanceId)});
    }

    @Override
    public final void sendPageShow() {
        // prepare is called before the page host is read, so the lookup below runs after it.
        AssemHelper3.prepare(this);
        SlashPageHost pageHost = AssemHelper3.getPageHost(this);
        if(pageHost != null) {
            TabSwitchBus tabSwitchBus = pageHost.getFooterState();
            if(tabSwitchBus != null) {
                String fromId = AssemHelper3.getFromId(this);
                // When no from id is set, the located key is used for both event fields.
                if(fromId == null) {
                    fromId = PoiUgcSlashKeyLocator.locate(this);
                }
                tabSwitchBus.post(new TabSwitchEvent(fromId, PoiUgcSlashKeyLocator.locate(this)));
            }
        }
    }

    // Reports every cell, nested cells included
    public final void trackCellParseDone(List<SlashCellModel> list) {
        if(list != null) {
            for(SlashCellModel slashCell : list) {
                // Each cell gets a fresh map, and the LinkedHashMap keeps the order key, biz,
                // cell_id.
                HashMap<String, String> params = new LinkedHashMap<>();
                params.put("key", "slash_cell_parse_done");
                // The page host is looked up again for every cell, and a missing host or
                // controller sends biz as an empty string.
                SlashPageHost pageHost = AssemHelper3.getPageHost(this);
                String biz = null;
                if(pageHost != null) {
                    PoiRequestConfig pageController = pageHost.getPageController();
                    if(pageController != null) {
                        biz = pageController.biz;
                    }
                }
                String cellId = "";
                if(biz == null) {
                    biz = "";
                }
                params.put("biz", biz);
                if(slashCell != null && slashCell.cellId != null) {
                    cellId = slashCell.cellId;
                }
                params.put("cell_id", cellId);
                SlashTracker.track(this, getTrackScene(), "local_service_slash_track", params);
                // Recursion is depth-first. A list [A(children [B]), C] reports A, then B, then C,
                // and a null child list ends that branch.
                trackCellParseDone(slashCell.cells);
            }
        }
    }

    @Override
    public final int getLayoutId() {
        return online.lihon.tiktok.R.layout.fer;
    }
}
