// Stand-in for the maker's network library: the bystanders that are told of every request and its end.
package com.bytedance.frameworks.baselib.netx.partner;

import com.bytedance.retrofit2.client.Request;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import X._06vz;

public final class NetworkPartner {
    private static final List<Bystander> BYSTANDERS = new CopyOnWriteArrayList<>();

    private NetworkPartner() {
    }

    public static void addBystander(Bystander bystander) {
        if (!BYSTANDERS.contains(bystander)) BYSTANDERS.add(bystander);
    }

    public static List<Bystander> bystanders() {
        return BYSTANDERS;
    }

    public interface Bystander {
        boolean enable();

        /** Before the request is sent. */
        void LJI(Request request);

        /** On a response. */
        void LJ(_06vz<?> response);

        void onException(Throwable e);

        /** After the request was sent. */
        void LJIIIZ(Request request);

        /** At the request's end: its response, or the error that ended it. */
        void LJIIJ(Request request, _06vz<?> response, Throwable error);
    }
}
