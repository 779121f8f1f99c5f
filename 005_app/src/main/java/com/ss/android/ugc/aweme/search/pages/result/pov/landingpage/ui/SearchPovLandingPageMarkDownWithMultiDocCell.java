/*
 * Hosts SearchPovLandingPageMarkDownWithMultiDocAssem as a list cell. On each bind it stores the
 * ability host found for this cell as a tag on the inner list view. That view has the same id as
 * the one the assem returns from createViewHolder.
 */
package com.ss.android.ugc.aweme.search.pages.result.pov.landingpage.ui;

import app.ui.AbilityHost;
import app.ui.ListItem2;
import app.ui.MarkDownDocState;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;
import com.bytedance.ext_power_list.AssemPowerCell;

import scope.FragmentScopes;

public final class SearchPovLandingPageMarkDownWithMultiDocCell extends AssemPowerCell<SearchPovLandingPageMarkDownWithMultiDocAssem, MarkDownDocState> {
    @Override
    public final void onBindItemView(ListItem2 item) {
        super.onBindItemView(item);
        // Nothing is tagged when no host is found or the list view is missing, so any tag left on
        // a reused view stays in place.
        AbilityHost abilityHostByPowerCell = FragmentScopes.abilityHostOf(this);
        if (abilityHostByPowerCell != null) {
            View listView = ((RecyclerView.ViewHolder) this).itemView.findViewById(2131390611);
            if (listView != null) {
                listView.setTag(2131387439, abilityHostByPowerCell);
            }
        }
    }

    public final ReusedUISlotAssem createAssem() {
        return new SearchPovLandingPageMarkDownWithMultiDocAssem();
    }
}
