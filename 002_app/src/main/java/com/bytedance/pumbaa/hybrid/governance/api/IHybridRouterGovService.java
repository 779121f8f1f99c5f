/*
 * Router governance service, typed to HybridRouterGovConfig.
 */
package com.bytedance.pumbaa.hybrid.governance.api;

import common.HybridRouterGovConfig;

public interface IHybridRouterGovService extends IHybridGovService<HybridRouterGovConfig> {
}
