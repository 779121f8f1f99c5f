/*
 * Lazily builds the order-creation API from the Retrofit factory service using
 * ApiConstants.BASE_URL. It stores the result in SeriesPaymentApi.orderApi so later calls reuse
 * that instance.
 */
package app.ui;

import com.bytedance.ies.ugc.aweme.network.IRetrofitFactory;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.series.payment.api.SeriesPaymentApi;

public final class OrderApiProvider {
    public static SeriesPaymentApi.CreateOrderApi createOrderApi() {
        if (SeriesPaymentApi.orderApi == null) {
            SeriesPaymentApi.orderApi = ServiceManager.get().getService(IRetrofitFactory.class).createRetrofit(ApiConstants.BASE_URL)
                    .create(SeriesPaymentApi.CreateOrderApi.class);
        }
        return SeriesPaymentApi.orderApi;
    }
}
