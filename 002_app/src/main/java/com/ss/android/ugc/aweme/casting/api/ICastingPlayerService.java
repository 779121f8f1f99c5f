/*
 * Declares the casting player contract, covering four things. It checks whether an Aweme is
 * blocked by casting and registers seek listeners. It looks up the casting ability from an
 * AbilityHost. It supplies the assem classes for the casting cell and the casting panel.
 */
package com.ss.android.ugc.aweme.casting.api;

import app.ui.AssemClass;
import app.ui.AbilityHost;
import app.ui.AssemHost;
import app.ui.ActualReceiver;

import com.bytedance.assem.arch.reused.ReusedUIContentAssem;
import com.ss.android.ugc.aweme.feed.model.Aweme;

public interface ICastingPlayerService {

    boolean blockByCasting(Aweme aweme);

    void addSeekListener(ICastingSeekListener iCastingSeekListener);

    ICastingAbility getCastingAbility(AbilityHost abilityHost);

    AssemClass<? extends ReusedUIContentAssem<? extends ActualReceiver>> getCastingCellComponent();

    AssemClass<? extends AssemHost> getCastingPanelComponent();
}
