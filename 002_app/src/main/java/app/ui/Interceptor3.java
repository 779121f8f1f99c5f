/*
 * One step in an InterceptorChain; an implementation calls chain.proceed() to let the later steps
 * run.
 */
package app.ui;

public interface  Interceptor3<T> {
    void intercept(InterceptorChain chain);
}
