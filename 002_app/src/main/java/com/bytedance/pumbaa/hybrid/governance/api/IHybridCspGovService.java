/*
 * CSP governance service, typed to HybridCspGovConfig.
 */
package com.bytedance.pumbaa.hybrid.governance.api;

import common.HybridCspGovConfig;

public interface IHybridCspGovService extends IHybridGovService<HybridCspGovConfig> {
}
