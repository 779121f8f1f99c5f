/*
 * A list cell for a location-services header. onCreateItemView inflates layout bf4 into the parent
 * without attaching it, and onBindItemView casts the bound item to LocationServicesHeaderItem and
 * copies its text into the header TextView, so binding any other item type throws
 * ClassCastException.
 */
package com.ss.android.ugc.aweme.compliance.privacy.settings.account.pages.locationservices;

import app.ui.ViewUtils;
import app.ui.ListItem2;
import app.ui.LocationServicesHeaderItem;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.ies.powerlist.PowerCell;

import online.lihon.tiktok.R;

public final class LocationServicesHeaderCell extends PowerCell {
    @Override
    public final void onBindItemView(ListItem2 data) {
        ((TextView)this.itemView.findViewById(R.id.tv_location_services_header)).setText(((LocationServicesHeaderItem)data).text);
    }

    @Override
    public final View onCreateItemView(ViewGroup parent) {
        return ViewUtils.inflate(ViewUtils.layoutInflaterFrom(parent.getContext()), R.layout.bf4, parent, false);
    }
}
