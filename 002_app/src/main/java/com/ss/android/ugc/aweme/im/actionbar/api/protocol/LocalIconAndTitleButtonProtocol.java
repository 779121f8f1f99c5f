/*
 * Protocol that maps local icon and title buttons to DefaultLocalIconCell.
 */
package com.ss.android.ugc.aweme.im.actionbar.api.protocol;

import app.ui.LocalIconAndTitleModel;

import com.ss.android.ugc.aweme.im.actionbar.api.list.ActionBarCell;

public final class LocalIconAndTitleButtonProtocol implements ActionBarButtonProtocol<LocalIconAndTitleModel> {

    /**
     * Fixed at construction and returned as is by getCellClass.
     */
    public final Class<? extends ActionBarCell<LocalIconAndTitleModel>> cellClass = DefaultLocalIconCell.class;

    @Override
    public final Class<? extends ActionBarCell<LocalIconAndTitleModel>> getCellClass() {
        return this.cellClass;
    }
}
