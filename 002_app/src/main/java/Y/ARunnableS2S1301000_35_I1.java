/*
 * Runnable whose run() loads a user's avatar through AvatarLoader2. It passes the holder, user,
 * index and tag captured at construction, plus a listener newly created by the AvatarCallback on
 * each run. Kinds 0 and 1 do the same work and differ only in the TraceLogger label; other kinds
 * do nothing.
 */
package Y;

import X.AvatarCallback;
import X.AvatarHolder;
import X.AvatarLoader2;
import X.ExceptionFilter;
import X.TraceLogger;

import com.ss.android.ugc.aweme.profile.model.User;

public class ARunnableS2S1301000_35_I1 implements Runnable {
  // Selects which task run() performs.
  public final int kind;

  /**
   * Typed arguments are stored in Object fields that each task casts back; i becomes index and i2
   * becomes the kind.
   */
  public ARunnableS2S1301000_35_I1(AvatarCallback t, AvatarHolder t2, User user, int i, String str, int i2) {
    this.kind = i2;
    this.callback = t;
    this.holder = t2;
    this.user = user;
    this.index = i;
    this.tag = str;
  }

  public Object callback;
  public Object holder;
  public Object user;
  public int index;
  public String tag;

  @Override
  public final void run() {
    switch (this.kind) {
      case 0:
        ARunnableS2S1301000_35_I1.runLoadAvatar1(this);
        return;
      case 1:
        ARunnableS2S1301000_35_I1.runLoadAvatar2(this);
        return;
      default:
        return;
    }
  }

  @Override
  public String toString() {
    return this.kind + "_" + super.toString();
  }

  public static final void runLoadAvatar1(ARunnableS2S1301000_35_I1 t) {
    TraceLogger.begin("SearchUserViewHolder@dde6.loadAvatarView$1$1");
    try {
      // A throwable that shouldSuppress accepts is dropped and the trace is still closed; any
      // other throwable propagates.
      AvatarLoader2.loadAvatar((AvatarHolder) t.holder, (User) t.user, t.index, t.tag, ((AvatarCallback) t.callback).createListener());
    } catch (Throwable throwable) {
      if (!ExceptionFilter.shouldSuppress(throwable)) {
        throw throwable;
      }
    }
    TraceLogger.end("SearchUserViewHolder@dde6.loadAvatarView$1$1");
  }

  public static final void runLoadAvatar2(ARunnableS2S1301000_35_I1 t) {
    TraceLogger.begin("SearchUserViewHolder@dde6.loadAvatarView$1$2");
    try {
      AvatarLoader2.loadAvatar((AvatarHolder) t.holder, (User) t.user, t.index, t.tag, ((AvatarCallback) t.callback).createListener());
    } catch (Throwable throwable) {
      if (!ExceptionFilter.shouldSuppress(throwable)) {
        throw throwable;
      }
    }
    TraceLogger.end("SearchUserViewHolder@dde6.loadAvatarView$1$2");
  }
}
