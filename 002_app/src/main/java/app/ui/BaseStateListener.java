/*
 * An empty StateListener2 adapter so subclasses override only what they need; onReset is final and
 * always stays a no-op.
 */
package app.ui;

public abstract class BaseStateListener implements StateListener2 {
  @Override
  public void onMessage(RoomMessage4 roomMessage4) {
  }

  @Override
  public void onStateChanged(BusinessPayload businessPayload, ResultCallback22 resultCallback) {
  }

  @Override
  public final void onReset() {
  }
}
