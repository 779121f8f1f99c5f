/*
 * Declares a debug switch, isEnabled, paired with an integer network type from getNetType.
 */
package com.ss.android.ugc.aweme.im.debug.api;

import X.IMDebugNetTypeOptionsFactory;

public interface IIMDebugNetTypeOptions {
  boolean isEnabled();

  int getNetType();

  IMDebugNetTypeOptionsFactory optionsHolder = IMDebugNetTypeOptionsFactory.INSTANCE;
}
