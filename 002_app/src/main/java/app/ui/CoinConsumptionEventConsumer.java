/*
 * Handles one coin consumption input event. It logs the input, takes a snapshot of the wallet's
 * available coins, and runs the input through an ordered list of pre-interceptors. The input goes
 * to the session's handler for consumption only if no interceptor throws, fails, rejects or asks
 * to wait. The interceptor list comes from the helper's lazy holder when its mode is negative;
 * otherwise it is built once and cached on the helper. A null input is only logged.
 */
package app.ui;

import com.bytedance.android.live.wallet.IWalletService;
import com.bytedance.android.livesdk.gift.model.LiveCoinConsumptionInput;

import java.util.Iterator;
import java.util.List;

public final class CoinConsumptionEventConsumer<T> implements Consumer2 {
    /**
     * The handler is read from this session on every event, not copied at construction.
     */
    public final CoinConsumptionSession session;

    public CoinConsumptionEventConsumer(CoinConsumptionSession session) {
        this.session = session;
    }

    @Override
    public final void accept(Object o) {
        // The matching end call at the bottom runs whenever the method returns normally, because
        // there is no early return in between.
        TraceLogger.begin("LiveCoinConsumptionPresenter@a964.registerCoinConsumptionEvent$1");
        LiveCoinConsumptionInput result = (LiveCoinConsumptionInput) o;
        Logger7.info("LiveCoinConsumptionMethod-LiveCoinConsumptionPresenter", "liveCoinConsumptionInput=" + result);
        if (result != null) {
            CoinConsumptionHandler handler = this.session.handler;
            Logger7.debug("LiveCoinConsumptionHandler", "handleLiveCoinConsumptionEvent, result=" + result);
            CoinConsumptionHelper helper = handler.helper;
            // The returned delegate is discarded; in non-negative mode the call still creates it
            // and stores it on the helper.
            helper.getDelegate();
            CoinConsumptionContext consumptionContext = new CoinConsumptionContext();
            // The balance is read once, before any interceptor runs, and travels to them inside
            // the request carried by the chain.
            consumptionContext.coinBalance = ((IWalletService) ServiceLocator3.get(IWalletService.class)).walletCenter().getAvailableCoins();
            CoinConsumptionRequest request = new CoinConsumptionRequest(result, consumptionContext);
            InterceptorChain chain = new InterceptorChain<>(request);
            List interceptors;
            if (helper.mode < 0) {
                interceptors = (List) helper.preInterceptorsLazy.getValue();
            } else {
                interceptors = helper.cachedPreInterceptors;
                // The list is built on the first event and stored, so later events reuse the same
                // seven interceptor instances in the same order.
                if (interceptors == null) {
                    interceptors = ListFactory.listOf(new CoinPreInterceptor[]{
                        new CoinBalanceInterceptor(helper.getDelegate()),
                        new LoginRequiredInterceptor(helper.getDelegate()),
                        new CoinRiskInterceptor(helper.getDelegate()),
                        new GiftSuspensionInterceptor(helper.getDelegate()),
                        new CoinLimitInterceptor(helper.getDelegate()),
                        new CoinRoomInterceptor(helper.getDelegate()),
                        new GiftRechargeInterceptor(helper.getDelegate())
                    });
                    helper.cachedPreInterceptors = interceptors;
                }
            }
            // A rejecting interceptor fails the input, a waiting one defers it, otherwise the input is consumed
            Iterator iterator = interceptors.iterator();
            // Stays true when every interceptor returns null or a result that neither rejects nor
            // waits; an empty list also leaves it true.
            boolean proceed = true;
            while (iterator.hasNext()) {
                CoinInterceptor interceptor = (AbstractCoinInterceptor) iterator.next();
                InterceptResult interceptResult;
                try {
                    interceptResult = interceptor.intercept(chain);
                } catch (Throwable e) {
                    ResultHelper.createFailure(e);
                    Logger7.error("LiveCoinConsumptionHandler", "preInterceptor error", e);
                    CoinConsumptionHandler.fail(result, 19998,
                            "cannot handle sceneType: " + result.sceneType.getType() + ", preInterceptor error");
                    proceed = false;
                    break;
                }
                if (interceptResult instanceof FailureResult) {
                    Logger7.debug("LiveCoinConsumptionHandler", "preInterceptor failure, result=" + interceptResult);
                    CoinConsumptionHandler.fail(result, 19998,
                            "cannot handle sceneType: " + result.sceneType.getType() + ", preInterceptor failure");
                    proceed = false;
                    break;
                }
                // A null result counts as a pass and moves on to the next interceptor.
                if (interceptResult != null) {
                    if (interceptResult.isReject()) {
                        Logger7.debug("LiveCoinConsumptionHandler", "preInterceptor reject, result=" + interceptResult);
                        // Unlike the failure and exception paths, a reject passes on the
                        // interceptor's own error code and message.
                        CoinConsumptionHandler.fail(result, interceptResult.getErrorCode(),
                                "cannot handle sceneType: " + result.sceneType.getType() + ", " + interceptResult.getErrorMsg());
                        proceed = false;
                        break;
                    }
                    if (interceptResult.isWait()) {
                        // Waiting invokes no callback here: the input is neither failed nor
                        // consumed by this method.
                        Logger7.debug("LiveCoinConsumptionHandler", "preInterceptor wait");
                        proceed = false;
                        break;
                    }
                }
            }
            if (proceed) {
                // Options are always null on this path, so a magic gift request built from it
                // sends a count of 0.
                handler.consume(result, null);
            }
        }

        TraceLogger.end("LiveCoinConsumptionPresenter@a964.registerCoinConsumptionEvent$1");
    }
}
