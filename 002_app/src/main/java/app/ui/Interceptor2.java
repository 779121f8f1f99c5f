/*
 * Single callback that an interceptor runs against an aspect context.
 */
package app.ui;

public interface Interceptor2 {
    void intercept(AspectContext aspectContext);
}
