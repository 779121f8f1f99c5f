/*
 * Ability with no methods of its own; it joins Ability and InteractAreaAttachAbility in one type.
 */
package com.ss.android.ugc.feed.platform.cell.interact.info.bottomlabel;

import app.ui.Ability;

import com.ss.android.ugc.feed.platform.cell.interact.InteractAreaAttachAbility;

public interface VideoBottomLabelAbility extends Ability, InteractAreaAttachAbility {
}
