/*
 * Bridges a location-permission prompt to a suspended Boolean result. A grant resumes with true. A
 * denial or cancel first bumps the nearby reject count when SkylightUtils has a current value,
 * then resumes with false.
 */
package app.ui;

/**
 * 位置权限回调：授予时以 true 恢复协程，拒绝或取消时累加拒绝计数并以 false 恢复协程。
 */
public final class ResumeBoolCallback implements LocationPermissionCallback {

  public final ActiveJob<Boolean> continuation;

  public ResumeBoolCallback(CancellableContinuation continuation) {
    this.continuation = continuation;
  }

  /**
   * Cancel takes the same path as a denial, so dismissing the prompt counts toward the reject cap
   * too.
   */
  @Override
  public final void onCancel(int label) {
    // 拒绝时更新计数
    if (SkylightUtils.getCurrent() != null) {
      NearbyRejectCounter.incrementRejectCount();
    }
    // Resumes only while the continuation is still active, so a callback that arrives after it has
    // finished does nothing.
    if (continuation.isActive()) {
      Boolean denied = Boolean.FALSE;
      ResultWrapper.constructor_impl(denied);
      continuation.resumeWith(denied);
    }
  }

  /**
   * The only path that yields true, and it never touches the reject counter.
   */
  @Override
  public final void onGranted() {
    if (continuation.isActive()) {
      Boolean granted = Boolean.TRUE;
      ResultWrapper.constructor_impl(granted);
      continuation.resumeWith(granted);
    }
  }

  @Override
  public final void onDenied() {
    // 拒绝时更新计数
    if (SkylightUtils.getCurrent() != null) {
      NearbyRejectCounter.incrementRejectCount();
    }
    if (continuation.isActive()) {
      Boolean denied = Boolean.FALSE;
      ResultWrapper.constructor_impl(denied);
      continuation.resumeWith(denied);
    }
  }
}
