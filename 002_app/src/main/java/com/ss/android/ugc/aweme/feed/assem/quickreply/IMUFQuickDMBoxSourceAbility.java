/*
 * Ability interface whose only member supplies a TriggerType.
 */
package com.ss.android.ugc.aweme.feed.assem.quickreply;

import X.Ability;
import X.TriggerType;

public interface IMUFQuickDMBoxSourceAbility extends Ability {
    TriggerType getTriggerType();
}
