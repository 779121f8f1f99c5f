/*
 * Builds the input parameters for the recharge panel. getRechargeScene maps the revenue task
 * manager's task types to a scene label. createParams first builds base parameters from the
 * caller's values. It then reads the wallet center and attaches exchange parameters. These come
 * from the wallet's balance extra when it holds coins, and otherwise from the balance struct's
 * exchange info. When the wallet data is missing, the base parameters are returned without
 * exchange data.
 */
package app.ui;

import com.bytedance.android.live.wallet.IWalletCenter;
import com.bytedance.android.live.wallet.model.BalanceStruct;
import com.bytedance.android.live.wallet.model.BalanceStructExtra;
import com.bytedance.android.live.wallet.model.BasePackage;
import com.bytedance.android.live.wallet.model.CurrencyInfo;
import com.bytedance.android.live.wallet.model.RevenueExchange;
import com.bytedance.android.live.wallet.model.WalletStruct;
import com.bytedance.android.livesdk.firstrecharge.RechargePanelExchangeParams;
import com.bytedance.android.livesdk.firstrecharge.RechargePanelInputParams;
import com.bytedance.android.livesdk.impl.revenue.strategy.base.TaskManagerV2;

import java.util.HashMap;
import java.util.Map;

public final class RechargePanelParamsFactory {

    public static String getRechargeScene() {
        TaskManagerV2 task = RevenueStrategyHolder.INSTANCE.getTaskManager();
        // Types 102 and 103 are checked before 105, so a manager that has both 102 and 105 yields
        // first_recharge. When nothing matches, the scene is second_recharge_icon.
        if (task.hasTaskType(102) || task.hasTaskType(103)) {
            return "first_recharge";
        }
        if (task.hasTaskType(105)) {
            return "churned_user_recharge";
        }
        return "second_recharge_icon";
    }

    public static RechargePanelInputParams createParams(String event, boolean needCentralize,
                                                        int localPrice, String requestPage,
                                                        String concurrentStrategy, Map<String, String> extraParams) {
        // A null or empty extras map becomes null. A non-empty map is copied, so later changes to
        // the caller's map do not reach the params.
        HashMap map = (extraParams != null && !extraParams.isEmpty()) ?
                new HashMap<>(extraParams) : null;

        RechargePanelInputParams params = new RechargePanelInputParams(
                null, null, event, requestPage, concurrentStrategy, "live_detail", null, null,
                null, null, localPrice, needCentralize, map, null, 9155
        );

        IWalletCenter walletCenter = ServiceLocator19.locate().walletCenter();
        // Each missing link in the wallet chain returns the base params directly, without the copy
        // step at the end.
        if (walletCenter == null) return params;

        WalletStruct walletStruct = walletCenter.getWalletStruct();
        if (walletStruct == null) return params;

        BalanceStructExtra balance1 = walletStruct.balanceExtra;
        if (balance1 == null) return params;

        long coins = balance1.getCoins();
        RechargePanelExchangeParams exchangeParams;

        // Positive coins in the balance extra take this branch. Zero or negative coins fall
        // through to the balance struct's exchange info.
        if (coins > 0) {
            String abTest = walletCenter.getExchangeLabel(-2, true);
            int periodicFlag = walletStruct.isPeriodicPayout ? 1 : 0;

            CurrencyInfo currencyInfo = balance1.getCurrencyInfo();
            // A missing currency code or symbol becomes an empty string. The keep-dot value stays
            // null when there is no currency info.
            String currencyCode = currencyInfo != null ? currencyInfo.getCode() : null;
            if (currencyCode == null) {
                currencyCode = "";
            }
            String shortcut = currencyInfo != null ? currencyInfo.getSymbol() : null;
            if (shortcut == null) {
                shortcut = "";
            }
            Integer dotValue = currencyInfo != null ? currencyInfo.getKeepDot() : null;

            long totalCoins = balance1.getCoins();
            BasePackage basePackage = balance1.getBasePackage();
            // Without a base package, the id, price, real dot, local dot and local price all
            // default to 0. A missing local currency info gives a local keep-dot of 0.
            long packageId = basePackage != null ? basePackage.getId() : 0;
            long packagePrice = basePackage != null ? basePackage.getPrice() : 0;
            long realDot = basePackage != null ? basePackage.getRealDot() : 0;
            long localDot = basePackage != null ? basePackage.getLocalDot() : 0;

            CurrencyInfo localCurrencyInfo = balance1.getLocalCurrencyInfo();
            int localDotValue = localCurrencyInfo != null ? localCurrencyInfo.getKeepDot() : 0;
            long localPriceValue = basePackage != null ? basePackage.getLocalPrice() : 0;

            RevenueExchange revenue = walletStruct.revenue;
            // showFlag is 2 when ViewUtils4.isTrue accepts the revenue flag and 1 otherwise. A
            // missing revenue object passes null to it.
            int showFlag = ViewUtils4.isTrue(revenue != null ? revenue.isRevenue() : null) ? 2 : 1;

            // This branch passes 1 in the ninth position together with the computed showFlag. The
            // exchange-info branch passes 0 and a fixed 3 instead.
            exchangeParams = new RechargePanelExchangeParams(
                    abTest, currencyCode, shortcut, dotValue, totalCoins, packageId, packagePrice, realDot,
                    1, localDot, localDotValue, localPriceValue, showFlag, periodicFlag
            );
        } else {
            BalanceStruct secondStruct = walletCenter.getBalanceStruct();
            // Coins count as 0 when there is no balance struct or no exchange info.
            long secondCoins = secondStruct != null && secondStruct.exchangeInfo != null
                    ? secondStruct.exchangeInfo.getCoins() : 0;

            if (secondCoins <= 0) {
                // Unlike the early returns, this case still goes through the copy below, with null
                // as the exchange params.
                exchangeParams = null;
            } else {
                // The balance struct is fetched and checked again. If this second fetch returns
                // null or has no exchange info, the base params are returned.
                BalanceStruct nextStruct = walletCenter.getBalanceStruct();
                if (nextStruct == null || nextStruct.exchangeInfo == null) return params;

                String abTest = walletCenter.getExchangeLabel(-2, true);
                int periodicFlag = walletStruct.isPeriodicPayout ? 1 : 0;

                CurrencyInfo exchangeCurrencyInfo = nextStruct.exchangeInfo.getCurrencyInfo();
                String currencyCode = exchangeCurrencyInfo != null ? exchangeCurrencyInfo.getCode() : null;
                if (currencyCode == null) {
                    currencyCode = "";
                }
                String shortcut = exchangeCurrencyInfo != null ? exchangeCurrencyInfo.getSymbol() : null;
                if (shortcut == null) {
                    shortcut = "";
                }
                Integer keepDot = exchangeCurrencyInfo != null ? exchangeCurrencyInfo.getKeepDot() : null;

                long coins2 = nextStruct.exchangeInfo.getCoins();
                BasePackage basePackage2 = nextStruct.exchangeInfo.getBasePackage();
                long packageId2 = basePackage2 != null ? basePackage2.getId() : 0;
                long packageCoins2 = basePackage2 != null ? basePackage2.getPrice() : 0;
                long realDot2 = basePackage2 != null ? basePackage2.getRealDot() : 0;
                long localDot2 = basePackage2 != null ? basePackage2.getLocalDot() : 0;

                CurrencyInfo localCurrencyInfo2 = nextStruct.exchangeInfo.getLocalCurrencyInfo();
                int localDotValue2 = localCurrencyInfo2 != null ? localCurrencyInfo2.getKeepDot() : 0;
                long localPriceValue2 = basePackage2 != null ? basePackage2.getLocalPrice() : 0;

                // Example: balance-extra coins 0 and exchange-info coins 500 lead here, building
                // params with coins2 500 and show flag 3.
                exchangeParams = new RechargePanelExchangeParams(
                        abTest, currencyCode, shortcut, keepDot, coins2, packageId2,
                        packageCoins2, realDot2, 0, localDot2, localDotValue2, localPriceValue2, 3, periodicFlag
                );
            }
        }

        // The base params are merged with whichever exchange params were chosen. The other
        // arguments are passed unchanged.
        return RechargePanelInputParams.copy(params, exchangeParams, null, 16127);
    }
}
