/*
 * Contract for an entry processor. canHandle decides from the enter params and message ability
 * whether it applies, getPriority returns its rank, and handleEnter does the work with the
 * fragment and the enter state.
 */
package com.ss.android.ugc.aweme.commercialize.chatagent.startup.protocol;

import app.ui.EnterState;
import app.ui.ProtocolCallback;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.commercialize.chatagent.api.model.CommerceAgentEnterParams;
import com.ss.android.ugc.aweme.commercialize.chatagent.botpage.vm.ability.IMessageAbility;

public interface ICommerceAgentProcessorProtocol extends ProtocolCallback {
    boolean canHandle(CommerceAgentEnterParams commerceAgentEnterParams, IMessageAbility iMessageAbility);

    int getPriority();

    void handleEnter(Fragment fragment, CommerceAgentEnterParams commerceAgentEnterParams, EnterState commerceAgentEnterState, IMessageAbility iMessageAbility);
}
