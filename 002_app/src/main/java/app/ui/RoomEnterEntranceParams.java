/*
 * Holder with final fields that pairs a LiveWidget, an info value of type T and a callback taking
 * a ResultWrapper9 of T. Its toString lists all three using a pooled StringBuilder.
 */
package app.ui;

import com.bytedance.ies.sdk.widgets.LiveWidget;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RoomEnterEntranceParams<T> {
    public final LiveWidget ownerWidget;
    public final T info;

    public final Function1<ResultWrapper9<T>, Unit> dispatchCallback;

    public RoomEnterEntranceParams(Function1<? super ResultWrapper9<T>, Unit> webPageCallback,
                                   LiveWidget ownerWidget, T info){
        // The double cast only narrows the declared wildcard type so the field can hold the
        // callback; generic casts do no check at run time.
        this.dispatchCallback = (Function1<ResultWrapper9<T>, Unit>) (Function1) webPageCallback;
        this.ownerWidget = ownerWidget;
        this.info = info;
    }

    @Override
    public String toString() {
        StringBuilder builder = StringBuilderPool.acquire();
        builder.append("RoomEnterEntranceParams(");
        builder.append("dispatchCallback=").append(this.dispatchCallback);
        builder.append(", ownerWidget=").append(this.ownerWidget);
        builder.append(", info=").append(this.info);
        builder.append(')');
        return StringBuilderPool.release(builder);
    }
}
