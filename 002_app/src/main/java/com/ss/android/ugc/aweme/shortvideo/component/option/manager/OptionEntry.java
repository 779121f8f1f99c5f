/*
 * Immutable record for one option row, holding page config, id, item and view-holder classes,
 * binder, state source and payload, all fixed in the constructor. Its itemClass, viewHolderClass
 * and binder match the arguments of OptionManager's getItemViewType and
 * createRegisteredViewHolder.
 */
package com.ss.android.ugc.aweme.shortvideo.component.option.manager;

import app.ui.ItemBinder;
import app.ui.ModelHolder2;
import app.ui.TcmPageType;

public final class OptionEntry {
    public final TcmPageType config;
    public final int id;
    public final Class<Object> itemClass;
    public final Class<Object> viewHolderClass;
    public final ItemBinder binder;
    public final ModelHolder2<Object> stateSource;
    public final Object payload;
    
    public OptionEntry(TcmPageType config, int id, Class<Object> itemClass, 
                      Class<Object> viewHolderClass, ItemBinder binder, 
                      ModelHolder2<Object> stateSource, Object payload) {
        this.config = config;
        this.id = id;
        this.itemClass = itemClass;
        this.viewHolderClass = viewHolderClass;
        this.binder = binder;
        this.stateSource = stateSource;
        this.payload = payload;
    }
}
