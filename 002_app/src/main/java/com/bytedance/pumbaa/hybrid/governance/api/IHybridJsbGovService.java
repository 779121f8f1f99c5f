/*
 * JSB governance service, typed to HybridJsbGovConfig.
 */
package com.bytedance.pumbaa.hybrid.governance.api;

import common.HybridJsbGovConfig;

public interface IHybridJsbGovService extends IHybridGovService<HybridJsbGovConfig> {
}
