/*
 * Keeps the payment-method state for checkout in a state flow and turns shipping-address changes
 * into billing-address updates on the cashier request parameters. When the payment bridge is
 * READY, an update also starts a refresh, which bumps a counter, records the trigger, marks the
 * action phase REFRESHING and sends a RefreshCashierEvent through the event channel. Collectors
 * read state through stateFlow and events through eventShared.
 */
package app.ui;

import com.ss.android.ugc.aweme.commercialize.ucp.api.model.CheckoutStoredUserAddress;

import java.util.ArrayList;

import kotlin.text.StringsKt;

public final class ShippingAddressController {

    /**
     * Passed to the default-parameter builder when the state has no cashier parameters yet.
     */
    public final boolean autoRefresh;
    public final MutableStateFlow2 stateHolder = StateFlowFactory.createState(new CheckoutPaymentMethodState(null, 63));
    public final StateFlow3 stateFlow;

    public final EventChannel eventChannel = ChannelFactory2.createChannel(0, 1, null, 5);
    public final EventFlow eventShared;
    public final EventChannel refreshFlow = ChannelFactory2.createChannel(0, 1, null, 5);
    public final EventFlow refreshShared;
    /**
     * Incremented on every refresh request; trigger holds the reason for the latest one and is
     * "init" until the first.
     */
    public int refreshIndex;
    public String trigger;
    public long lastRefreshTime;
    public boolean pendingRefresh;
    public boolean refreshing;

    public ShippingAddressController(boolean autoRefresh) {
        this.autoRefresh = autoRefresh;
        this.stateFlow = FlowKt2.asStateFlow(this.stateHolder);
        this.eventShared = FlowKt2.asSharedFlow(this.eventChannel);
        this.refreshShared = FlowKt2.asSharedFlow(this.refreshFlow);
        this.trigger = "init";
    }

    public final void onAddressChanged(CheckoutStoredUserAddress address) {
        CheckoutCashierRequestParams params = ((CheckoutPaymentMethodState) this.stateHolder.getValue()).cashierParams;
        if (params == null) {
            params = CheckoutPaymentUtilsKt.defaultParams(this.autoRefresh);
        }
        String countrySection = StringResolver10.resolve(2131841521);
        BillingAddress2 build;
        // A billing address is built only when the config flag is on and an address was given;
        // otherwise null is passed on.
        Boolean enabled = (Boolean) LazyConfigItem286.value.getValue();
        if (enabled && address != null) {
            String countryCode = address.countryCode;
            String state = address.state;
            String city = address.city;
            String line1 = address.getFormattedLine1();
            // A blank first line is sent as null rather than as whitespace.
            if (StringsKt.isBlank(line1)) {
                line1 = null;
            }
            String zipCode = address.zipCode;
            String firstName = address.firstName;
            String lastName = address.lastName;

            String[] parts = {address.getFormattedLine1(), address.city, address.state, address.zipCode};

            ArrayList arrayList = new ArrayList<>();

            for (int i = 0; i < 4; i++) {
                String part = parts[i];
                if (part != null) {
                    String trimmed = StringsKt.trim(part).toString();
                    if (!trimmed.isEmpty()) arrayList.add(trimmed);
                }
            }
            String lastLine = ListUtils3.joinToString(arrayList, ", ", null, null, 0, null, null, 62);
            String addressLine = StringsKt.isBlank(lastLine) ? null : lastLine;
            build = new BillingAddress2(countryCode, state, city, line1, zipCode, firstName, lastName, countrySection, addressLine);
        } else {
            build = null;
        }
        CheckoutCashierRequestParams updatedParams = CheckoutPaymentUtilsKt.withBillingAddress(params, null, null, build, 10);
        MutableStateFlow2 mutableStateFlow = this.stateHolder;
        // Stores the updated parameters in a copy of the current state.
        mutableStateFlow.setValue(CheckoutPaymentMethodState.copy((CheckoutPaymentMethodState) mutableStateFlow.getValue(), null, null, null, updatedParams, null, null, 55));
        StringBuilderUtils.finish(StringBuilderUtils.create().append("shippingAddressChanged -> refresh. bridgePrepared=")
                .append(((CheckoutPaymentMethodState) this.stateHolder.getValue()).bridgePhase == BridgePhase.READY)
                .append(", country=")
                .append(updatedParams.country));
        // Before the bridge is READY, the new parameters are only stored and no refresh is
        // requested.
        if (((CheckoutPaymentMethodState) this.stateHolder.getValue()).bridgePhase == BridgePhase.READY) {
            requestRefresh(updatedParams, "address_change");
        }
    }

    /**
     * The state is set to REFRESHING with these parameters before the event is sent, so anyone
     * reading the state on receipt already sees it.
     */
    public final void requestRefresh(CheckoutCashierRequestParams params, String trigger) {
        this.refreshIndex++;
        this.trigger = trigger;
        CheckoutPaymentMethodState state = (CheckoutPaymentMethodState) this.stateHolder.getValue();
        this.stateHolder.setValue(CheckoutPaymentMethodState.copy(state, null, null, ActionPhase.REFRESHING, params, null, null, 35));
        StringBuilderUtils.finish(StringBuilderUtils.create().append("requestRefresh -> RefreshCashier trigger=").append(trigger).append(", refreshIndex=")
                .append(this.refreshIndex).append(", prevActionPhase=").append(state.actionPhase));
        this.eventChannel.send(new RefreshCashierEvent(params));
    }
}
