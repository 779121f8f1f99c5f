/*
 * Contract for posting choreographer frame callbacks: a readiness check, a preparation hook and
 * scheduling; dispatchFrame takes a reflective target and method and may throw reflection errors.
 */
package app.ui;

import android.view.Choreographer;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public interface FrameDispatcher {
    void dispatchFrame(Object target, Method method, Choreographer.FrameCallback frameCallback) throws IllegalAccessException, InvocationTargetException;

    boolean isReady();

    void prepare();

    void schedule(Choreographer.FrameCallback frameCallback);
}
