/*
 * Handles the result of the order prepare request for the hotel order submit fragment. Any
 * exception UX in the response goes to the fragment first. Then, while the fragment's
 * shouldReportPageShow flag is set, it builds the show_order_submit_page event: default track
 * params, the fragment's pt info and track info maps, fixed page fields, check-in and check-out
 * dates as UTC millis, the adult count and a bcm chain token. It passes the event to EventReporter
 * with a callback bound to the fragment's page. Checked exceptions thrown while building the JSON
 * are rethrown unwrapped.
 */
package app.ui;

import com.bytedance.android.btm.api.model.PageFinder;
import com.ss.android.ugc.aweme.poi.onsite.PoiHotelOrderSubmitFragment;
import com.ss.android.ugc.aweme.poi.onsite.repo.model.OrderPrepareResponse;
import com.ss.android.ugc.aweme.poi.osp.repo.model.LsExceptionUx;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

/**
 * Arity 1 goes to LambdaBase to match Function1.
 */
public final class OrderPrepareResponseHandler extends LambdaBase implements Function1 {

    /**
     * The fragment supplies the page-show flag, payRequestId and the tracking values, and it also
     * receives the exception UX.
     */
    public final PoiHotelOrderSubmitFragment fragment;

    public OrderPrepareResponseHandler(PoiHotelOrderSubmitFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object result) {
        try {
            // The result must be an OrderPrepareResponse or null; a null result skips the
            // exception step but still reaches the page-show report.
            OrderPrepareResponse resp = (OrderPrepareResponse) result;
            if (resp != null && resp.getExceptionUx() != null) {
                PoiHotelOrderSubmitFragment target = this.fragment;
                // getExceptionUx is read a second time, and the fragment receives that second
                // value.
                LsExceptionUx exceptionUx = resp.getExceptionUx();
                if (exceptionUx == null) {
                    String message = "Required value was null.";
                    message.toString();
                    throw new IllegalArgumentException(message);
                }

                target.handleLsException(exceptionUx);
            }

            // The flag is cleared before any value is read or JSON is built, so the event is
            // attempted at most once even if building it throws.
            if (this.fragment.shouldReportPageShow) {
                this.fragment.shouldReportPageShow = false;

                // All fragment values are read up front; the JSON gets them in a fixed order after
                // the map entries.
                String poiId = this.fragment.getPoiId();
                String enterFrom = this.fragment.getEnterFrom();
                String enterMethod = this.fragment.getEnterMethod();
                String checkInDate = this.fragment.getCheckInDate();
                String checkOutDate = this.fragment.getCheckOutDate();
                Integer adultNum = this.fragment.getAdultNum();
                Map ptInfoMap = this.fragment.getPtInfoMap();
                Map trackInfoMap = this.fragment.getTrackInfoMap();
                // The bcm chain token is built from the fragment's page with the fixed code string
                // and a null third argument.
                String build = BtmTokenBuilder.build(PageFinder.via(this.fragment), "a4257.b8216.c0.d0", null);
                PoiHotelOrderSubmitFragment host = this.fragment;
                String payRequestId = host.payRequestId;
                PageFinder finder = PageFinder.via(host);

                // createTrackParams must return a LinkedHashMap with String keys and values, or
                // the casts below throw ClassCastException; its entries go in first, so later
                // direct put calls with the same key replace them.
                Map map2 = MapFactory.createTrackParams(3);
                JSONObject eventParams = new JSONObject();
                Set entries = ((LinkedHashMap) map2).entrySet();
                Iterator iterator = entries.iterator();

                Map.Entry ptEntry;
                while (iterator.hasNext()) {
                    ptEntry = (Map.Entry) iterator.next();
                    FragmentUtils4.putParam((String) ptEntry.getKey(), (String) ptEntry.getValue(), eventParams);
                }

                // Pt info values may be any object: a non-null one is stringified with toString,
                // and null stays null rather than becoming the text null.
                entries = ptInfoMap.entrySet();
                iterator = entries.iterator();

                while (iterator.hasNext()) {
                    ptEntry = (Map.Entry) iterator.next();
                    String key = (String) ptEntry.getKey();
                    Object value = ptEntry.getValue();
                    String valueText;
                    if (value != null) {
                        valueText = value.toString();
                    } else {
                        valueText = null;
                    }

                    FragmentUtils4.putParam(key, valueText, eventParams);
                }

                // Track info follows pt info, so for a key in both maps the track info value is
                // the last one passed to putParam.
                entries = trackInfoMap.entrySet();
                iterator = entries.iterator();

                while (iterator.hasNext()) {
                    ptEntry = (Map.Entry) iterator.next();
                    String key = (String) ptEntry.getKey();
                    Object value = ptEntry.getValue();
                    String valueText;
                    if (value != null) {
                        valueText = value.toString();
                    } else {
                        valueText = null;
                    }

                    FragmentUtils4.putParam(key, valueText, eventParams);
                }

                // These direct put calls overwrite earlier entries with the same key, and with
                // Android's org.json a null value such as a missing poiId removes the key instead
                // of storing it.
                eventParams.put("poi_id", poiId);
                eventParams.put("enter_from", enterFrom);
                eventParams.put("enter_method", enterMethod);
                eventParams.put("pay_request_id", payRequestId);
                eventParams.put("current_page", "ttls_osp_page");
                eventParams.put("product_bizline", "open_loop");
                // A blank date becomes null, a valid yyyy-MM-dd date becomes epoch millis at UTC
                // midnight, and any other text is passed on as given.
                String timestamp = OrderSubmitUtils.dateToMillisString(checkInDate);
                FragmentUtils4.putParam("check_in_date", timestamp, eventParams);
                timestamp = OrderSubmitUtils.dateToMillisString(checkOutDate);
                FragmentUtils4.putParam("check_out_date", timestamp, eventParams);
                // The adult count is a boxed Integer; null is passed on as null, not as the text
                // null.
                FragmentUtils4.putParam("adult_num", adultNum != null ? adultNum.toString() : null, eventParams);
                FragmentUtils4.putParam("bcm_chain", build, eventParams);
                // The callback is bound to the PageFinder for the fragment taken above, not to a
                // new lookup.
                EventCallback callback = new EventCallback(finder);

                EventReporter.report("show_order_submit_page", eventParams, callback);
            }

            // Unit is returned whichever branches ran, as Function1 requires a value.
            return Unit.INSTANCE;
        } catch (Throwable e) {
            // Any throwable, JSONException included, propagates as the same object instead of
            // being wrapped.
            throw rethrow(e);
        }
    }

    // rethrows checked exceptions (such as those of JSONObject.put) unwrapped
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T lets the compiler treat a checked exception as unchecked; at run
        // time the original object is thrown.
        throw (T) thrown;
    }
}
