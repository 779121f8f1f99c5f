/*
 * JS injection governance service, typed to HybridJsInjectionGovConfig.
 */
package com.bytedance.pumbaa.hybrid.governance.api;

import common.HybridJsInjectionGovConfig;

public interface IHybridJsInjectionGovService extends IHybridGovService<HybridJsInjectionGovConfig> {
}
