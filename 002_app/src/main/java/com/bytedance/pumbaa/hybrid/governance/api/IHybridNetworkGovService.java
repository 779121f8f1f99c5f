/*
 * Network governance service, typed to HybridNetworkGovConfig.
 */
package com.bytedance.pumbaa.hybrid.governance.api;

import common.HybridNetworkGovConfig;

public interface IHybridNetworkGovService extends IHybridGovService<HybridNetworkGovConfig> {
}
