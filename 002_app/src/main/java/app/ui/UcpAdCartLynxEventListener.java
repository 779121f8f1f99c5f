/*
 * Turns cart lifecycle events from the Lynx side into state on the UI's cart container. Each event
 * is logged first. Tab active and inactive set tabActive, and page enter and leave set
 * pageVisible. Tab active and page enter may also consume a parsed payload and pass enterFrom and
 * session to the container. Nothing changes when the container is null or destroyed, and unknown
 * event names are only logged.
 */
package app.ui;

import com.ss.android.ugc.aweme.commercialize.ucp.impl.lynx.UcpAdCartLynxUI;
import com.ss.android.ugc.aweme.commercialize.ucp.impl.route.cart.UcpCartPayload;

public final class UcpAdCartLynxEventListener implements BonusCellContract {
    public final UcpAdCartLynxUI ui;

    public UcpAdCartLynxEventListener(UcpAdCartLynxUI ui) {
        this.ui = ui;
    }

    @Override
    public final void onEvent(String event, String params) {
        UcpAdCartLynxUI ui2 = this.ui;
        StringBuilder builder = StringBuilderUtils.acquire();
        builder.append("cart lynx lifecycle event=");
        builder.append(event);
        builder.append(" params=");
        builder.append(params);
        String message = StringBuilderUtils.release(builder);
        UcpLogger.log("page", message);
        UcpCartPayload.Session session = null;
        // Each case ends the same way through its return or its break, because no code follows the
        // switch.
        switch (event) {
            case "ad_cart_tab_active": {
                // Tab activation consumes any payload that parses, whereas page enter also
                // requires hasEntryPayload.
                UcpCartPayload payload = UcpCartPayloadParser.parse(params);
                if (payload != null) {
                    ui2.consumePayload(payload);
                }
                CartContainer cartContainer = ui2.containerView;
                if (cartContainer != null) {
                    String enterFrom = ui2.enterFrom;
                    // When the UI has no enterFrom, params are parsed again: an ad-source payload
                    // gives "ad", and anything else, including params that do not parse, gives
                    // "shop"; only the container receives the resolved value.
                    if (enterFrom == null) {
                        UcpCartPayload parsedPayload = UcpCartPayloadParser.parse(params);
                        if (parsedPayload != null && parsedPayload.isAdSource()) {
                            enterFrom = "ad";
                        } else {
                            enterFrom = "shop";
                        }
                        UcpLogger.log("tracking",
                                StringBuilderUtils.release(StringBuilderUtils.acquire().append("cart enterFrom resolved -> ").append(enterFrom)));
                    }
                    // session stays null when the UI holds no payload.
                    UcpCartPayload ucpCartPayload = ui2.payload;
                    if (ucpCartPayload != null) {
                        session = ucpCartPayload.session;
                    }
                    // A destroyed container is left as it is, so no enter info, tab state or
                    // callback reaches it.
                    if (!cartContainer.destroyed) {
                        cartContainer.enterFrom = enterFrom;
                        cartContainer.session = session;
                        cartContainer.hasEnterInfo = true;
                        cartContainer.tabActive = Boolean.TRUE;
                        cartContainer.onTabStateChanged();
                        return;
                    }
                }
                break;
            }
            case "ad_cart_tab_inactive": {
                CartContainer cartContainer = ui2.containerView;
                if (cartContainer != null && !cartContainer.destroyed) {
                    cartContainer.tabActive = Boolean.FALSE;
                    cartContainer.onTabStateChanged();
                    return;
                }
                break;
            }
            case "ad_cart_page_enter": {
                UcpCartPayload payload = UcpCartPayloadParser.parse(params);
                // A payload without hasEntryPayload is neither consumed nor used for enter info.
                if (payload != null && payload.hasEntryPayload) {
                    ui2.consumePayload(payload);
                } else {
                    payload = null;
                }
                CartContainer cartContainer = ui2.containerView;
                if (cartContainer != null) {
                    String enterFrom;
                    // With an entry payload, enterFrom is read from the UI, which can still be
                    // null.
                    if (payload != null) {
                        enterFrom = ui2.enterFrom;
                        UcpCartPayload ucpCartPayload = ui2.payload;
                        if (ucpCartPayload != null) {
                            session = ucpCartPayload.session;
                        }
                    } else {
                        enterFrom = null;
                    }
                    if (!cartContainer.destroyed) {
                        // A null enterFrom leaves the container's earlier enter info untouched,
                        // and only page visibility changes.
                        if (enterFrom != null) {
                            cartContainer.enterFrom = enterFrom;
                            cartContainer.session = session;
                            cartContainer.hasEnterInfo = true;
                        }
                        // Visibility is set to TRUE and onPageStateChanged is called whether or
                        // not enter info was updated.
                        cartContainer.pageVisible = Boolean.TRUE;
                        cartContainer.onPageStateChanged();
                        return;
                    }
                }
                break;
            }
            case "ad_cart_page_leave": {
                CartContainer cartContainer = ui2.containerView;
                if (cartContainer != null && !cartContainer.destroyed) {
                    cartContainer.pageVisible = Boolean.FALSE;
                    cartContainer.onPageStateChanged();
                    return;
                }
                break;
            }
            default:
                break;
        }
    }
}
