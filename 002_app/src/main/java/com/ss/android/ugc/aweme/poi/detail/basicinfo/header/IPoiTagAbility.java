/*
 * Ability that lets header components forward a tag click (the view, the tag and two strings) and
 * trigger a tag-show report.
 */
package com.ss.android.ugc.aweme.poi.detail.basicinfo.header;

import app.ui.Ability2;

import android.view.View;

import com.ss.android.ugc.aweme.poi.detail.container.model.PoiDetailTag;

public interface IPoiTagAbility extends Ability2 {
    void onTagClick(View view, PoiDetailTag tag, String label, String extra);

    void reportTagShow();
}
