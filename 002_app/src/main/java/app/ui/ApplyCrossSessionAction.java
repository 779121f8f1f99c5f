/*
 * A one-argument Kotlin callback that fills a competition builder with the cross-session source,
 * the reset flag and the adapter's channel, then returns Unit.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multihost.core.adapter.MultiHostCrossAdapterImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ApplyCrossSessionAction extends LambdaBase implements Function1 {
  public final String source;
  public final boolean isResetSession;
  public final MultiHostCrossAdapterImpl adapter;

  /**
   * The argument is cast to CompetitionBuilder, so any other type throws ClassCastException. The
   * channel is read from the adapter when invoke runs, not when the action is built.
   */
  @Override
  public final Object invoke(Object builder) {
    ((CompetitionBuilder) builder).put(source, "source");
    ((CompetitionBuilder) builder).put(isResetSession, "isResetSession");
    ((CompetitionBuilder) builder).setChannel(this.adapter.channel);
    return Unit.INSTANCE;
  }

  public ApplyCrossSessionAction(String source, boolean isResetSession, MultiHostCrossAdapterImpl adapter) {
    super(1);
    this.source = source;
    this.isResetSession = isResetSession;
    this.adapter = adapter;
  }
}
