/*
 * Per-call context: the fixed hook call plus a mutable result slot that tasks fill.
 */
package app.ui;

public final class RequestContext6 {
    public final HookCall request;
    public HookResult result;
    public RequestContext6(HookCall h) {
        this.request = h;
    }
}
