/*
 * Reads extractVideoSoundTimeOut from the SoundTimeoutConfig singleton on each invoke and returns
 * it as an Object.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ExtractVideoSoundTimeOut extends LambdaBase implements Function0 {
  @Override
  public final Object invoke() {
    return SoundTimeoutConfig.getInstance().extractVideoSoundTimeOut;
  }

  public ExtractVideoSoundTimeOut() {
    super(0);
  }
}
