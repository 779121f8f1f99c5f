/*
 * Declares one boolean check for AI canvas debugging, with the factory instance exposed as
 * configHolder.
 */
package com.ss.android.ugc.aweme.im.debug.api.canvas;

import X.IMAiCanvasDebugConfigFactory;

public interface IIMAiCanvasDebugConfig {
  boolean isCanvasDebugEnabled();

  IMAiCanvasDebugConfigFactory configHolder = IMAiCanvasDebugConfigFactory.INSTANCE;
}
