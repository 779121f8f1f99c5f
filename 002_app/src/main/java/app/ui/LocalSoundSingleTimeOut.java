/*
 * Reads localSoundSingleTimeOut from the SoundTimeoutConfig singleton on every invoke and returns
 * it as an Object.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class LocalSoundSingleTimeOut extends LambdaBase implements Function0 {
  @Override
  public final Object invoke() {
    return SoundTimeoutConfig.getInstance().localSoundSingleTimeOut;
  }

  public LocalSoundSingleTimeOut() {
    super(0);
  }
}
