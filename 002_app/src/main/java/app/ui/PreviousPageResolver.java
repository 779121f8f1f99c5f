/*
 * Reads the previous_page query parameter from the card schema URI of the current aweme's card
 * state, looked up with a null scene. It returns an empty string when there is no aweme, no state
 * or no usable schema, or when parsing fails.
 */
package app.ui;

import android.net.Uri;

import com.bytedance.mt.protector.impl.UriProtector;
import com.ss.android.ugc.aweme.ecommerce.ug.vsa.repository.bean.VSACardsResponse;
import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.concurrent.CancellationException;

import kotlin.text.b0;

public final class PreviousPageResolver {
    public static final int defaultValue = 0;

    public static String getPreviousPage() {
        Aweme current = VsaCardStore.currentAweme;
        if (current == null) {
            return "";
        }
        VsaCardState state = VsaCardStore.getCardState(current, null);
        if (state == null) {
            return "";
        }
        VSACardsResponse.VSACardData data = state.cardData;
        String cardSchema = null;
        if (data != null) {
            cardSchema = data.cardSchema;
        }
        boolean nullOrEmpty = true;
        if (cardSchema != null) {
            nullOrEmpty = b0.LJJJJIZL(cardSchema);
        }
        // nullOrEmpty starts true, so missing card data or a null schema returns early without
        // calling b0.LJJJJIZL.
        if (nullOrEmpty) {
            return "";
        }
        String param = cardSchema;
        try {
            Uri uri = UriProtector.parse(param);
            return UriQueryReader.getQueryParameter(uri, "previous_page");
        } catch (Throwable t) {
            // CancellationException is rethrown so cancellation propagates; any other failure is
            // logged and yields an empty string.
            if (t instanceof CancellationException) {
                throw t;
            }
            ErrorLogger.logError(t);
            KtResult.constructor_impl(new ResultFailure(t));
            return "";
        }
    }
}
