/*
 * Reacts to each load state of the order submit request on the hotel order submit fragment.
 * Loading shows the native bridge's loading indicator. Success hides it; when the response has an
 * order id and the fragment has a context, it builds a log JSON from track params and form state
 * and opens the third-party payment route with that JSON as an extra. It then passes any exception
 * UX to the fragment and reports submit_order_result through OrderSubmitUtils. Error hides the
 * indicator, shows a toast while an activity exists and reports the same event. Checked exceptions
 * are rethrown unwrapped.
 */
package app.ui;

import android.app.Activity;
import android.net.Uri;

import com.bytedance.android.btm.api.model.PageFinder;
import com.bytedance.mt.protector.impl.UriProtector;
import com.bytedance.router.SmartRouter;
import com.ss.android.ugc.aweme.poi.onsite.PoiHotelOrderSubmitFragment;
import com.ss.android.ugc.aweme.poi.onsite.repo.model.OrderSubmitResponse;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.json.JSONObject;

/**
 * Arity 2 matches Function2; the first argument is the page used for PageFinder lookups and the
 * second is the load state.
 */
public final class OrderSubmitEventHandler extends LambdaBase implements Function2 {

    public final PoiHotelOrderSubmitFragment fragment;

    public OrderSubmitEventHandler(PoiHotelOrderSubmitFragment fragment) {
        super(2);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object page, Object state) {
        try {
            // The state must be a LoadState; one that is neither LoadingState, SuccessResult nor
            // ErrorResult does nothing and returns Unit.
            LoadState l = (LoadState) state;
            if (l instanceof LoadingState) {
                ViewUtils.showLoading(((PoiHotelOrderSubmitFragment) this.fragment).getNativeBridge());
            } else {
                if (l instanceof SuccessResult) {
                    ((PoiHotelOrderSubmitFragment) this.fragment).getNativeBridge().hide();
                    SuccessResult result = (SuccessResult) l;
                    // The success value must be an OrderSubmitResponse or null.
                    OrderSubmitResponse resp = (OrderSubmitResponse) result.value;

                    // skipped entirely when no response arrived
                    exceptionCheck:
                    {
                        // The payment route opens only when StringUtils4.isNotEmpty accepts the
                        // order id and the fragment still has a context; otherwise a null response
                        // leaves the block at once, and a non-null one goes on to the exception
                        // check.
                        if (StringUtils4.isNotEmpty(resp != null ? resp.getOrderId() : null) && ((PoiHotelOrderSubmitFragment) this.fragment).getContext() != null) {
                            PoiHotelOrderSubmitFragment fragment = this.fragment;
                            // createTrackParams must return a LinkedHashMap with String keys and
                            // values, or these casts throw ClassCastException.
                            Map trackMap = MapFactory.createTrackParams(3);
                            JSONObject logJson = new JSONObject();
                            Iterator iterator = ((LinkedHashMap) trackMap).entrySet().iterator();

                            Map.Entry entry;
                            while (iterator.hasNext()) {
                                entry = (Map.Entry) iterator.next();
                                FragmentUtils4.putParam((String) entry.getKey(), (String) entry.getValue(), logJson);
                            }

                            Map trackInfoMap = ((PoiHotelOrderSubmitFragment) fragment).getTrackInfoMap();
                            Iterator trackIterator = trackInfoMap.entrySet().iterator();

                            while (trackIterator.hasNext()) {
                                Map.Entry trackEntry = (Map.Entry) trackIterator.next();
                                // String.valueOf turns a null track value into the text null,
                                // unlike the helper in OrderSubmitUtils, which keeps null.
                                FragmentUtils4.putParam((String) trackEntry.getKey(), String.valueOf(trackEntry.getValue()), logJson);
                            }

                            logJson.put("poi_id", ((PoiHotelOrderSubmitFragment) fragment).getPoiId());
                            // enter_from is fixed to the submit page here; the fragment's own
                            // enter from and enter method move to the order_submit_ keys.
                            logJson.put("enter_from", "order_submit_page");
                            logJson.put("order_submit_enter_from", ((PoiHotelOrderSubmitFragment) fragment).getEnterFrom());
                            logJson.put("order_submit_enter_method", ((PoiHotelOrderSubmitFragment) fragment).getEnterMethod());
                            logJson.put("pay_request_id", ((PoiHotelOrderSubmitFragment) fragment).payRequestId);
                            logJson.put("current_page", "ttls_osp_page");
                            // The dates go in as the fragment's raw strings, not converted to
                            // millis as in the reported result event.
                            FragmentUtils4.putParam("check_in_date", ((PoiHotelOrderSubmitFragment) fragment).getCheckInDate(), logJson);
                            FragmentUtils4.putParam("check_out_date", ((PoiHotelOrderSubmitFragment) fragment).getCheckOutDate(), logJson);
                            // String.valueOf on a null adult count gives the text null.
                            FragmentUtils4.putParam("adult_num", String.valueOf(((PoiHotelOrderSubmitFragment) fragment).getAdultNum()), logJson);
                            // fillin_content names the form sections that have input, from the
                            // bookingForm in the view model's state; fillin_guest_num is the view
                            // model's guest count.
                            String content = OrderSubmitUtils.buildFilledSectionsSummary(
                                    ((OrderSubmitState2) ((PoiHotelOrderSubmitFragment) fragment).getVm73().getState_2()).bookingForm);
                            FragmentUtils4.putParam("fillin_content", content, logJson);
                            FragmentUtils4.putParam("fillin_guest_num", String.valueOf(((PoiHotelOrderSubmitFragment) fragment).getVm73().getGuestCount()), logJson);
                            FragmentUtils4.putParam("iab_current_page", "place_an_order", logJson);
                            String btm = BtmTokenBuilder.build(PageFinder.via(logJson), "a4257.b8216.c0.d0", null);
                            FragmentUtils4.putParam("bcm_chain", btm, logJson);
                            String paymentUrl;
                            // A missing payment URL becomes an empty url parameter rather than
                            // being left out.
                            if (resp == null || (paymentUrl = resp.getPaymentUrl()) == null) {
                                paymentUrl = "";
                            }

                            // Uri.Builder encodes each appended value, and mob_extra carries the
                            // log JSON in whatever form ViewUtils.buildMobExtra returns.
                            Uri.Builder builder = UriProtector.parse("aweme://poi_third_party").buildUpon();
                            builder.appendQueryParameter("url", paymentUrl);
                            builder.appendQueryParameter("order_id", resp.getOrderId());
                            builder.appendQueryParameter("pay_request_id", fragment.payRequestId);
                            builder.appendQueryParameter("is_cashier_page", "1");
                            builder.appendQueryParameter("mob_extra", ViewUtils.buildMobExtra(logJson));
                            // start_time is the wall-clock time in millis when the route is built.
                            builder.appendQueryParameter("start_time", String.valueOf(System.currentTimeMillis()));
                            String route = builder.toString();
                            // The route opens with the fragment's context, which the branch
                            // condition has already checked is not null.
                            SmartRouter.buildRoute(fragment.getContext(), route).open();
                        } else if (resp == null) {
                            break exceptionCheck;
                        }

                        // The response is non-null here, and its exception UX goes to the fragment
                        // whether or not the payment route opened.
                        if (resp.getExceptionUx() != null) {
                            this.fragment.handleLsException(resp.getExceptionUx());
                            resp.getExceptionUx();
                            resp.getOrderId();
                        } else if (resp != null) {
                            resp.getExceptionUx();
                            resp.getOrderId();
                        }
                    }

                    // After the block, every success reports submit_order_result, including one
                    // with a null response, using the fragment's current values.
                    String poiId = this.fragment.getPoiId();
                    String checkInDate = this.fragment.getCheckInDate();
                    String checkOutDate = this.fragment.getCheckOutDate();
                    int adultNum = this.fragment.getAdultNum();
                    Map ptInfo = this.fragment.getPtInfoMap();
                    Map trackInfo = this.fragment.getTrackInfoMap();
                    String buildFilledSectionsSummary = OrderSubmitUtils.buildFilledSectionsSummary(((OrderSubmitState2) this.fragment.getVm73().getState_2()).bookingForm);
                    int guestCount = this.fragment.getVm73().getGuestCount();
                    // For the result event, the bcm chain and the PageFinder come from the page
                    // argument.
                    String build = BtmTokenBuilder.build(PageFinder.via(page), "a4257.b8216.c0.d0", null);
                    OrderSubmitUtils.reportSubmitOrderResult(poiId, checkInDate, checkOutDate, adultNum, ptInfo, trackInfo, build, this.fragment.payRequestId, buildFilledSectionsSummary, guestCount, PageFinder.via(page));
                } else if (l instanceof ErrorResult) {
                    ErrorResult result = (ErrorResult) l;
                    // The hide and the toast run only while the fragment has an activity; the
                    // result event is reported either way.
                    Activity activity = this.fragment.getActivity();
                    if (activity != null) {
                        this.fragment.getNativeBridge().hide();
                        ToastBuilder toast = new ToastBuilder(activity);
                        toast.setMessage(2131850206);
                        toast.show();
                    }

                    String poiId = this.fragment.getPoiId();
                    String checkInDate = this.fragment.getCheckInDate();
                    String checkOutDate = this.fragment.getCheckOutDate();
                    int adultNum = this.fragment.getAdultNum();
                    Map ptInfo = this.fragment.getPtInfoMap();
                    Map trackInfo = this.fragment.getTrackInfoMap();
                    String fillinContent = OrderSubmitUtils.buildFilledSectionsSummary(((OrderSubmitState2) this.fragment.getVm73().getState_2()).bookingForm);
                    int guestCount = this.fragment.getVm73().getGuestCount();
                    String build = BtmTokenBuilder.build(PageFinder.via(page), "a4257.b8216.c0.d0", null);
                    String payRequestId = this.fragment.payRequestId;
                    PageFinder finder = PageFinder.via(page);
                    // An error reports the same submit_order_result event as a success, built from
                    // the same fragment values.
                    OrderSubmitUtils.reportSubmitOrderResult(poiId, checkInDate, checkOutDate, adultNum, ptInfo, trackInfo, build, payRequestId, fillinContent, guestCount, finder);
                }
            }

            // Unit is returned for every state, as Function2 requires a value.
            return Unit.INSTANCE;
        } catch (Throwable e) {
            // Any throwable, JSONException included, propagates as the same object instead of
            // being wrapped.
            throw rethrow(e);
        }
    }

    // rethrows checked exceptions (such as those of JSONObject.put) unwrapped
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Casting to the inferred T hides the checked type from the compiler; the original
        // throwable is what is thrown.
        throw (T) thrown;
    }
}
