/*
 * Collects a Boolean flow value and enables or disables the fragment's reset control to match.
 * emit finishes synchronously and returns Unit.INSTANCE without suspending.
 */
package app.ui;

import com.bytedance.effectcreatormobile.camera.face.FaceStretchFragment;

import kotlin.Unit;

public final class FaceStretchBooleanCollector<T> implements ValueCollector {

    public final CollectorScope scope;
    public final FaceStretchFragment fragment;

	/**
     * this is Constructor
     */
    public FaceStretchBooleanCollector(CollectorScope scope, FaceStretchFragment fragment) {
		this.fragment = fragment;
		this.scope = scope;
    }

	/**
	 * 设置重置
	 */
    @Override
    public Object emit(T value, SuspendContinuation<? super Unit> continuation) {

		// The value is unboxed here, so a null emission throws NullPointerException.
		boolean changed = ((Boolean) value);

		fragment.setResetEnabled(
			changed
		);

		return Unit.INSTANCE;
    }
}
