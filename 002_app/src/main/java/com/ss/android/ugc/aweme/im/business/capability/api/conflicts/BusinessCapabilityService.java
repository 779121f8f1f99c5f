/*
 * Declares a contract that ties sets of Capability values to a BusinessDomain. A domain is
 * registered and unregistered, and capabilities are requested, preempted, checked, removed or
 * cleared for it. A capability can also be mapped back to its domain. Both request and preempt
 * return a PreemptionResult.
 */
package com.ss.android.ugc.aweme.im.business.capability.api.conflicts;

import app.ui.BusinessDomain;
import app.ui.Capability;
import app.ui.CapabilityProvider;
import app.ui.CapabilityRequest;
import app.CohostBannerView;
import app.ui.PreemptionResult;

import java.util.Set;

public interface BusinessCapabilityService {
    /**
     * Default implementation, read from CapabilityProvider.instance when the interface is
     * initialised.
     */
    public static final CapabilityProvider defaultService = CapabilityProvider.instance;

    void clearCapabilities(BusinessDomain conversation);

    PreemptionResult preemptCapabilities(BusinessDomain conversation, Set<? extends Capability> capabilities);

    PreemptionResult requestCapabilities(BusinessDomain conversation, Set<? extends Capability> capabilities, CapabilityRequest request);

    void removeCapabilities(BusinessDomain conversation, Set<? extends Capability> capabilities);

    void registerConversation(BusinessDomain conversation);

    boolean hasCapability(BusinessDomain conversation, Set<? extends Capability> capabilities);

    CohostBannerView getCapabilityConfig();

    void unregisterConversation(BusinessDomain conversation);

    BusinessDomain getConversation(Capability capability);
}
