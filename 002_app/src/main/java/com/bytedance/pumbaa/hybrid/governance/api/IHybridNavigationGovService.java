/*
 * Navigation governance service, typed to HybridNavigationGovConfig.
 */
package com.bytedance.pumbaa.hybrid.governance.api;

import common.HybridNavigationGovConfig;

public interface IHybridNavigationGovService extends IHybridGovService<HybridNavigationGovConfig> {
}
