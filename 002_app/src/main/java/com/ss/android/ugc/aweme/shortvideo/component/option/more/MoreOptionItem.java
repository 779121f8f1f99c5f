/*
 * Panel component that builds its option rows from two entry lists, selectedItems and extraItems.
 * On panel creation it observes item lists for SelectedOptionState and LanguageOptionState, with
 * one OptionItemsObserver for each. createOptionItems maps the selected entries between marker
 * items with ids 1001 and 1002, then appends the extra entries.
 */
package com.ss.android.ugc.aweme.shortvideo.component.option.more;

import app.ui.DiContainer;
import app.ui.LanguageOptionState;
import app.ui.ListFactory;
import app.ui.MutableEffectList;
import app.ui.OptionItemInfo;
import app.ui.OptionItemMapper;
import app.ui.SelectedOptionState;

import adapters.OptionItemsObserver;

import com.ss.android.ugc.aweme.shortvideo.component.option.manager.OptionEntry;

import java.util.ArrayList;
import java.util.List;

public final class MoreOptionItem extends BaseMoreOptionsPanelComponent {
    public final List<OptionEntry> selectedItems = new ArrayList<>();
    public final List<OptionEntry> extraItems = new ArrayList<>();
    
    @Override
    public void onCreatePanel() {
        // Both observations are tied to this component as lifecycle owner.
        getPublishOptionsManagerApi6().observeItems(SelectedOptionState.INSTANCE)
            .observe(this, new OptionItemsObserver(this, 80));

        getPublishOptionsManagerApi6().observeItems(LanguageOptionState.INSTANCE)
            .observe(this, new OptionItemsObserver(this, 81));
    }
    
    @Override
    public Boolean getDefaultFlag() {
        return false;
    }
    
    @Override
    public List<OptionItemInfo> createOptionItems() {
        MutableEffectList items = ListFactory.createBuilder();
        
        // With no selected entries, both marker items are left out and only extra entries appear.
        if (!selectedItems.isEmpty()) {
            items.add(new OptionItemInfo(1001, "", "", -1, false, null));
            items.addAll(OptionItemMapper.map(selectedItems, false));
            items.add(new OptionItemInfo(1002, "", "", -1, false, null));
        }
        
        // Extra entries are always appended last, after the closing marker when there is one.
        items.addAll(OptionItemMapper.map(extraItems, false));
        return ListFactory.wrap(items);
    }

    public MoreOptionItem(DiContainer diContainer) {
        super(diContainer);
    }
}
