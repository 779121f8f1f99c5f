/*
 * Receives a products response and rebuilds the view model's current PaywallViewState from it. It
 * picks the first subscription and the first one-time product that have a local price, formats
 * their prices, labels and ids, and posts the result to viewState. A slot with no matching product
 * keeps the previous state's values. remainingSubscriptionDays is copied from the response
 * afterwards, whether or not the rebuild succeeded.
 */
package app.ui;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.bytedance.android.livesdk.impl.revenue.enigma.paywall.PaywallViewModel;

import java.lang.ref.Reference;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import alrelin.api.privilege.enigma.EnigmaProductsResponse;
import alrelin.api.privilege.enigma.PriceDetail;

public final class PaywallProductsMapper extends LambdaBase implements Function1 {
    public final PaywallViewModel viewModel;

    public PaywallProductsMapper(PaywallViewModel vm) {
        super(1);
        this.viewModel = vm;
    }

    @Override
    public Object invoke(Object res) {
        // This cast sits outside the try below, so a wrong argument type propagates to the caller.
        EnigmaProductsResponse.Data productData = (EnigmaProductsResponse.Data) res;

        // First subscription product that has a local price
        EnigmaProductsResponse.Data.EnigmaIAPProductDetails subDetail = null;
        // First match wins. An empty list, or one where no subscription has a local price, leaves
        // subDetail null, and the secondary slot then falls back to the old state.
        Iterator<EnigmaProductsResponse.Data.EnigmaIAPProductDetails> iter = productData.enigmaProductDetails.iterator();
        while (iter.hasNext()) {
            EnigmaProductsResponse.Data.EnigmaIAPProductDetails detail = iter.next();
            if (detail.isSubscription && detail.iapLocalPrice != null) {
                subDetail = detail;
                break;
            }
        }

        // First one-time product that has a local price
        EnigmaProductsResponse.Data.EnigmaIAPProductDetails oneTime = null;
        Iterator<EnigmaProductsResponse.Data.EnigmaIAPProductDetails> iter2 = productData.enigmaProductDetails.iterator();
        while (iter2.hasNext()) {
            EnigmaProductsResponse.Data.EnigmaIAPProductDetails detail2 = iter2.next();
            if (!detail2.isSubscription && detail2.iapLocalPrice != null) {
                oneTime = detail2;
                break;
            }
        }

        PaywallViewModel pvm = viewModel;
        // Any exception while building the state is swallowed, leaving viewState as it was.
        try {
            PaywallViewState lastState = pvm.viewState.getValue();
            // Without an existing state nothing is posted, but remainingSubscriptionDays is still
            // updated below.
            if (lastState != null) {
                PriceDetail oneTimePrice;
                if (oneTime != null) {
                    oneTimePrice = oneTime.iapLocalPrice;
                    if (oneTimePrice == null) {
                        oneTimePrice = oneTime.iapUsdPrice;
                    }
                } else {
                    oneTimePrice = null;
                }
                String subCurrency = "";
                String oneTimeCurrency;
                long oneTimeMicro;
                // A price with a null currency still contributes its micro amount and is formatted
                // with an empty currency string.
                if (oneTimePrice == null || oneTimePrice.currency == null) {
                    oneTimeCurrency = "";
                    oneTimeMicro = oneTimePrice == null ? 0L : oneTimePrice.originalPriceMicro;
                } else {
                    oneTimeCurrency = oneTimePrice.currency;
                    oneTimeMicro = oneTimePrice.originalPriceMicro;
                }

                // In BGN mode the price is converted with the fixed 1.95583 rate and shown in leva
                String oneTimePriceText = oneTime != null ? PaywallViewModel.shouldShowBgn()
                        ? StringsKt.replace(PaywallViewModel.formatPrice(
                                DimenUtils.roundToLong(oneTimeMicro * 1.95583), "BGN"), "BGN", "\u043b\u0432", false)
                        : PaywallViewModel.formatPrice(oneTimeMicro, oneTimeCurrency)
                        : lastState.primaryProduct.priceText;

                PriceDetail subPrice;
                long subMicro;
                if (subDetail != null) {
                    subPrice = subDetail.iapLocalPrice;
                    // The USD price is used only when the local price is null. If both are null,
                    // subPrice stays null, the amount is 0 and subCurrency stays empty.
                    if (subPrice == null && (subPrice = subDetail.iapUsdPrice) == null) {
                        subMicro = 0L;
                    } else {
                        if (subPrice.currency != null) {
                            subCurrency = subPrice.currency;
                        }
                        subMicro = subPrice.originalPriceMicro;
                    }
                } else {
                    subPrice = null;
                    subMicro = 0L;
                }

                // In BGN mode, 4,990,000 micro becomes 4,990,000 × 1.95583 = 9,759,591.7, which is
                // handed to DimenUtils.roundToLong and formatted as BGN. Otherwise the raw micro
                // amount is formatted in subCurrency. With no subscription, the previous secondary
                // price text is kept.
                String subPriceText = subDetail != null ? PaywallViewModel.shouldShowBgn()
                        ? StringsKt.replace(PaywallViewModel.formatPrice(
                                DimenUtils.roundToLong(subMicro * 1.95583), "BGN"), "BGN", "\u043b\u0432", false)
                        : PaywallViewModel.formatPrice(subMicro, subCurrency)
                        : lastState.secondaryProduct.priceText;

                // The discount text is built from discountedPriceMicro, which is 0 when no price
                // was found.
                long discountedMicro = subPrice != null ? subPrice.discountedPriceMicro : 0L;

                String subDiscountText = subDetail != null ? PaywallViewModel.shouldShowBgn()
                        ? StringsKt.replace(PaywallViewModel.formatPrice(
                                DimenUtils.roundToLong(discountedMicro * 1.95583), "BGN"), "BGN", "\u043b\u0432", false)
                        : PaywallViewModel.formatPrice(discountedMicro, subCurrency)
                        : lastState.secondaryProduct.discountText;

                // The crossed-out price is twice the original: 4,990,000 micro is shown as
                // 9,980,000 micro, or that amount times 1.95583 in BGN mode.
                String subCrossedText = subDetail != null ? PaywallViewModel.shouldShowBgn()
                        ? StringsKt.replace(PaywallViewModel.formatPrice(
                                DimenUtils.roundToLong(2 * subMicro * 1.95583), "BGN"), "BGN", "\u043b\u0432", false)
                        : PaywallViewModel.formatPrice(2 * subMicro, subCurrency)
                        : lastState.secondaryProduct.crossedPriceText;

                // The primary title always comes from the previous state. Only prices, label, ids
                // and detail are replaced.
                MutableLiveData primarySliceState = pvm.viewState;
                PaywallProductInfo primaryProduct = lastState.primaryProduct;
                String primaryTitle = primaryProduct.title;

                String oneTimePriceLabel;
                if (oneTime != null) {
                    // computePriceParts splits the amount into a pair whose two parts feed the
                    // one-time label builder.
                    PricePair parts = PaywallViewModel.computePriceParts(oneTimeMicro, oneTimeCurrency);
                    oneTimePriceLabel = pvm.buildOneTimePriceLabel(parts.first, parts.second);
                } else {
                    oneTimePriceLabel = primaryProduct.priceLabel;
                }

                // The product id and SKU id fall back to the previous state independently, so a
                // product with a null id but a SKU mixes old and new values.
                String oneTimeProductId = oneTime != null && oneTime.mpProductId != null
                        ? oneTime.mpProductId : lastState.primaryProduct.productId;
                String oneTimeSkuId = oneTime != null && oneTime.mpSkuId != null
                        ? oneTime.mpSkuId : lastState.primaryProduct.skuId;

                // The one-time slot gets null for the crossed-out, subtitle and discount texts.
                PaywallProductInfo primaryCopy = PaywallProductInfo.copyWith(
                        primaryProduct, primaryTitle, oneTimePriceText, null, null,
                        oneTimePriceLabel, oneTimeProductId, oneTimeSkuId,
                        oneTime == null ? lastState.primaryProduct.detail : oneTime,
                        null, 3612);

                PaywallProductInfo secondaryInfo = lastState.secondaryProduct;
                String secondaryTitle = secondaryInfo.title;

                String subSubtitle;
                if (subDetail != null) {
                    // A quarter of the original amount, using integer division: 9,990,000 / 4 =
                    // 2,497,500. It is formatted in subCurrency directly, without the BGN branch.
                    String partialPriceText = PaywallViewModel.formatPrice(
                            (subPrice != null ? subPrice.originalPriceMicro : 0L) / 4, subCurrency);
                    subSubtitle = partialPriceText;
                    // When the context reference is absent or cleared, the subtitle stays the bare
                    // partial price text. Otherwise that text is inserted into a string resource.
                    Reference ctxRef = pvm.contextRef;
                    if (ctxRef != null) {
                        Context ctx = (Context) ctxRef.get();
                        if (ctx != null) {
                            String formatted = ctx.getString(2131853999, partialPriceText);
                            if (formatted != null) {
                                subSubtitle = formatted;
                            }
                        }
                    }
                } else {
                    subSubtitle = secondaryInfo.subtitle;
                }

                String subPriceLabel;
                if (subDetail != null) {
                    PricePair parts = PaywallViewModel.computePriceParts(subMicro, subCurrency);
                    subPriceLabel = pvm.buildSubscriptionPriceLabel(parts.first, parts.second);
                } else {
                    subPriceLabel = lastState.secondaryProduct.priceLabel;
                }

                String subProductId = subDetail != null && subDetail.mpProductId != null
                        ? subDetail.mpProductId : lastState.secondaryProduct.productId;
                String subSkuId = subDetail != null && subDetail.mpSkuId != null
                        ? subDetail.mpSkuId : lastState.secondaryProduct.skuId;

                // The subscription slot receives all five texts: price, crossed-out, subtitle,
                // label and discount.
                PaywallProductInfo secondaryCopy = PaywallProductInfo.copyWith(
                        secondaryInfo, secondaryTitle, subPriceText, subCrossedText,
                        subSubtitle, subPriceLabel,
                        subProductId, subSkuId,
                        subDetail == null ? lastState.secondaryProduct.detail : subDetail,
                        subDiscountText, 2576);

                // Headline, subheadline, trial flag, layout and footer visibility carry over
                // unchanged.
                String primaryHeadline = lastState.headline;
                String modelSubheadline = lastState.subheadline;
                boolean currentTrial = lastState.trialActive;
                LayoutSize refinedLayout = lastState.layout;
                boolean footerState = lastState.footerVisible;
                PaywallViewState value = new PaywallViewState(primaryHeadline, modelSubheadline, primaryCopy,
                        secondaryCopy, currentTrial, refinedLayout, footerState);
                // postValue delivers asynchronously on the main thread, so a read of viewState
                // right after may still return the old state.
                primarySliceState.postValue(value);
            }
        } catch (Exception ignored) {
        }

        // This runs outside the try, so it is set even when the rebuild failed or was skipped.
        viewModel.remainingSubscriptionDays = productData.remainingSubscriptionDays;
        return Unit.INSTANCE;
    }
}
