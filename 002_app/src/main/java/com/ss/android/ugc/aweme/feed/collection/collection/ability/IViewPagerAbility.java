/*
 * Ability2 contract for a pager that exposes its View and current int position. It takes
 * PageChangeListener objects through an add method and a PageChangeAdapter through a set method.
 */
package com.ss.android.ugc.aweme.feed.collection.collection.ability;

import app.ui.Ability2;
import app.ui.PageChangeAdapter;
import app.ui.PageChangeListener;

import android.view.View;

public interface IViewPagerAbility extends Ability2 {
    void addPageChangeListener(PageChangeListener pageChangeListener);

    int getCurrentPosition();

    View getView();

    void setPageChangeAdapter(PageChangeAdapter pageChangeAdapter);
}
