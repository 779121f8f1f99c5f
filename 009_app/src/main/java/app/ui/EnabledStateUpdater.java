/*
 * Maps a ContentState10 to a copy made by copyWith that carries the enabled flag fixed at
 * construction; the other literal arguments do not depend on the input.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class EnabledStateUpdater extends Lambda implements Function1<ContentState10, ContentState10> {
 public final boolean enabled;

 @Override
 public final Object invoke(final Object o) {
     return ContentState10.copyWith((ContentState10)o, 0.0f, null, this.enabled, null, false, 0, 0, 247);
 }

 public EnabledStateUpdater(final boolean enabled) {
     super(1);
     this.enabled = enabled;
 }
}
