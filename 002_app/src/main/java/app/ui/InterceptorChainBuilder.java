/*
 * Builds response step lists from a transaction's handle result. collectAfterChain adds exactly
 * one result step, which is a SuccessStep holding the request event for direct results or
 * otherwise a step built from the ChainResult's hook result. It then appends trace and log steps
 * as flagged and wraps them in the ResponseChain form that ResponseResolver.resolveResult reads.
 */
package app.ui;

import java.util.ArrayList;

public final class InterceptorChainBuilder {

    public static void collectBeforeChain(NetworkTransaction txn) {
        ArrayList collected = new ArrayList<>();

        HandleResult api = txn.request.event.getBaseEvent().handleResult;
        if (api.needsTrace) {
            collected.add(new TraceStep(0));
        }
        if (api.needsLog) {
            collected.add(new LogStep(0));
        }
    }

    public static ResponseChain collectAfterChain(NetworkTransaction txn, ChainResult exec) {
        ArrayList collected = new ArrayList<>();
        HandleResult api = txn.request.event.getBaseEvent().handleResult;
        HookResult result = exec.hookResult;

        if (api.isDirect) {
            ApiEvent fallback = txn.request.event;
            collected.add(new SuccessStep(fallback));
        } else {

            boolean fuse = false;

            Object obj = null;
            HookResult data = result;

            // With status code 400000, a successful hook result becomes a ValueStep with fuse true
            // instead of a SuccessStep.
            if (txn.response.statusCode == 400000 && data != null && data.success) {
                obj = data.obj;
                fuse = true;
                collected.add(new ValueStep(obj, fuse));
            } else if (data != null && data.success) {
                obj = data.obj;

                collected.add(new SuccessStep(obj));
            } else {
                // A null hook result yields ValueStep(null, false); a failed one keeps its object,
                // with fuse false.
                if (data != null) {
                    obj = data.obj;
                    fuse = data.success;
                }
                collected.add(new ValueStep(obj, fuse));
            }

        }

        if (api.needsTrace) {
            collected.add(new TraceStep(0));
        }
        if (api.needsLog) {
            collected.add(new LogStep(0));
        }

        return new ResponseChain(collected);
    }

}
