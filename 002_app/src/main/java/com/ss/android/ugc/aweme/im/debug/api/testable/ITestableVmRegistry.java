/*
 * Declares a paired register and unregister call for testable view models, with the provider
 * instance as registryHolder.
 */
package com.ss.android.ugc.aweme.im.debug.api.testable;

import X.TestableRegistryProvider;

public interface ITestableVmRegistry {

  void registerTestableViewModels();

  void unregisterTestableViewModels();

  TestableRegistryProvider registryHolder = TestableRegistryProvider.INSTANCE;
}
