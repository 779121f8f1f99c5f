package com.ss.android.ugc.aweme.im.actionbar.api.protocol;

import app.ui.RemoteIconModel;

import com.ss.android.ugc.aweme.im.actionbar.api.list.ActionBarCell;

public final class RemoteIconAndTitleButtonProtocol implements ActionBarButtonProtocol<RemoteIconModel> {

    public final Class<? extends ActionBarCell<RemoteIconModel>> cellClass = DefaultRemoteIconCell.class;

    @Override
    public final Class<? extends ActionBarCell<RemoteIconModel>> getCellClass() {
        return this.cellClass;
    }
}
