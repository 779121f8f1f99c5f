/*
 * JSI governance service, typed to HybridJsiGovConfig.
 */
package com.bytedance.pumbaa.hybrid.governance.api;

import common.HybridJsiGovConfig;

public interface IHybridJsiGovService extends IHybridGovService<HybridJsiGovConfig> {
}
