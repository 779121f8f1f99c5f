/*
 * Base component that ties an assem's lifecycle to a page paginator and to key and tag
 * bookkeeping. onCreate, onViewCreated, bindData and onDestroy forward to the SlashPaginator from
 * getSlashContext(). They do so only when the component is not skipped and both the host and its
 * paginator exist. Most other members delegate to PoiUgcSlashKeyLocator or AssemHelper3. A
 * subclass override of bindData, onViewCreated or onDestroy that skips super loses both the
 * forwarding and the bookkeeping.
 */
package com.ss.android.ugc.aweme.slash.component;

import app.ui.AbilityHost;
import app.ui.AbilityLocator;
import app.ui.ComponentManager;
import app.ui.PageItem;
import app.ui.PoiUgcSlashKeyLocator;
import app.ui.ResponseFactory;
import app.ui.SlashComponent;
import app.ui.SlashPageHost;
import app.ui.SlashPaginator;
import app.ui.AssemHelper3;

import android.view.View;

import com.bytedance.assem.arch.view.UIContentAssem;
import com.ss.android.ugc.aweme.slash.data.EventModel;

import java.util.Map;

public class BaseSlashContentAssemComponent<T extends BaseComponentData> extends UIContentAssem implements SlashComponent<T> {
    @Override
    public final boolean isSkipped() {
        return PoiUgcSlashKeyLocator.isSkipped(this);
    }

    @Override
    public final boolean isRetainable() {
        return false;
    }

    @Override
    public final String getCellKey() {
        return AssemHelper3.getCellKey(this);
    }

    @Override
    public final T getData() {
        return AssemHelper3.getData(this);
    }

    @Override
    public void bindData(T data) {
        // Marking and tagging happen for every component, skipped or not; only the paginator call
        // depends on isSkipped.
        PoiUgcSlashKeyLocator.markBound(this);
        View view = this.getView4();
        ResponseFactory factory = ComponentManager.instance;
        // The group key and cell key are stored as view tags under two fixed integer keys, so
        // anything reading them back must use the same constants.
        view.setTag(-916066015, PoiUgcSlashKeyLocator.getGroupKey(this));
        this.getView4().setTag(-1990768404, AssemHelper3.getCellKey(this));
        if (!PoiUgcSlashKeyLocator.isSkipped(this)) {
            SlashPageHost host = this.getSlashContext();
            if (host != null) {
                SlashPaginator paginator = host.getPaginator();
                if (paginator != null) {
                    paginator.onBindData(this, data);
                }
            }
        }
    }

    @Override
    public final String getCellType() {
        return AssemHelper3.getCellType(this);
    }

    @Override
    public final void bindTrack(View view, AbilityHost host) {
        AssemHelper3.bindTrack(this, view, host);
    }

    @Override
    public final Map<String, String> getExtraParams() {
        // Returns null rather than an empty map, so callers must null-check.
        return null;
    }

    @Override
    public final Map<String, EventModel> getEventModels() {
        return AssemHelper3.getEventModels(this);
    }

    @Override
    public final String getGroupKey() {
        return PoiUgcSlashKeyLocator.getGroupKey(this);
    }

    @Override
    public SlashPageHost getSlashContext() {
        return AssemHelper3.getSlashContext(this);
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // The paginator is notified after super.onCreate, so it sees an already-created assem.
        if (!PoiUgcSlashKeyLocator.isSkipped(this)) {
            SlashPageHost host = this.getSlashContext();
            if (host != null) {
                SlashPaginator paginator = host.getPaginator();
                if (paginator != null) {
                    paginator.onCreate(this);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A skipped component gets neither call. Otherwise onDetach runs before onRelease, and
        // each one looks up the host and paginator again.
        if (!PoiUgcSlashKeyLocator.isSkipped(this)) {
            SlashPageHost host = this.getSlashContext();
            if (host != null) {
                SlashPaginator paginator = host.getPaginator();
                if (paginator != null) {
                    paginator.onDetach(this);
                }
            }
            SlashPageHost host2 = this.getSlashContext();
            if (host2 != null) {
                SlashPaginator paginator2 = host2.getPaginator();
                if (paginator2 != null) {
                    paginator2.onRelease(this);
                }
            }
        }
    }

    @Override
    public final void onEvent(PageItem event) {
    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);
        // bindView receives the view and the ability found by AbilityLocator, even for skipped
        // components, before the paginator is told.
        PoiUgcSlashKeyLocator.bindView(this, view, AbilityLocator.locate(this));
        if (!PoiUgcSlashKeyLocator.isSkipped(this)) {
            SlashPageHost host2 = this.getSlashContext();
            if (host2 != null) {
                SlashPaginator paginator = host2.getPaginator();
                if (paginator != null) {
                    paginator.onViewCreated(this, view);
                }
            }
        }
    }

    @Override
    public void unbindData() {
        // Unbinding does not notify the paginator; only AssemHelper3 is involved.
        AssemHelper3.unbindData(this);
    }
}
