/*
 * Delays a paid collection detail response by 10 seconds, then maps the timer result through
 * AkS450S0100000_12_I1.
 */
package app.ui;

import Y.AkS450S0100000_12_I1;

import com.ss.android.ugc.aweme.model.PaidCollectionDetailResponse;

import java.util.concurrent.TimeUnit;

public final class PaidCollectionDelayMapper<T, R> implements Mapper {
    public static final PaidCollectionDelayMapper INSTANCE = new PaidCollectionDelayMapper<>();

    @Override
    public final Object apply(Object obj) {
        PaidCollectionDetailResponse paidcollectiondetailresponse = (PaidCollectionDetailResponse) obj;
        // The function is built with the response and the constant 5, so the response is carried
        // across the delay.
        return ApiCall.timer(10L, TimeUnit.SECONDS).map(new AkS450S0100000_12_I1(paidcollectiondetailresponse, 5));
    }
}
