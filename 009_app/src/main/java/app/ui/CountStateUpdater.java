/*
 * Maps a ContentState10 to a copy made by copyWith that carries the count fixed at construction;
 * the other literal arguments are the same on every call.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CountStateUpdater extends Lambda implements Function1<ContentState10, ContentState10> {
 public final int count;

 @Override
 public final Object invoke(final Object o) {
     return ContentState10.copyWith((ContentState10)o, 0.0f, null, false, this.count, false, 0, 0, 239);
 }

 public CountStateUpdater(final int count) {
     super(1);
     this.count = count;
 }
}
