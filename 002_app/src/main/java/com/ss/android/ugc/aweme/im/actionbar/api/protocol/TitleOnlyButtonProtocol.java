/*
 * Protocol that maps title-only buttons to DefaultTitleOnlyCell for rendering.
 */
package com.ss.android.ugc.aweme.im.actionbar.api.protocol;

import app.ui.TitleOnlyModel;

import com.ss.android.ugc.aweme.im.actionbar.api.list.ActionBarCell;

public final class TitleOnlyButtonProtocol implements ActionBarButtonProtocol<TitleOnlyModel> {

    /**
     * Fixed at construction and returned as is by getCellClass.
     */
    public final Class<? extends ActionBarCell<TitleOnlyModel>> cellClass = DefaultTitleOnlyCell.class;

    @Override
    public final Class<? extends ActionBarCell<TitleOnlyModel>> getCellClass() {
        return this.cellClass;
    }
}
