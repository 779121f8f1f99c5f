/*
 * Receives purchase updates from the billing client and turns each one into an event on the
 * channel's _purchaseUpdate. The response code in billingResult.LIZ picks the branch. For code 0,
 * each purchase's signature is checked against the RSA public key given to the constructor, and
 * only purchases that pass are sent on as PurchaseSuccess, with a failure event when none pass.
 */
package app.ui;

import android.util.Base64;

import com.android.billingclient.api.Purchase;
import com.bytedance.iap.channel.google.IAPGoogleChannel;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import kotlin.text.Charsets;

import X._00S5;

public final class PurchaseResultListener implements PurchaseUpdatedListener {
    public final IAPGoogleChannel channel;
    /**
     * Base64-encoded key used to check every purchase signature; if it is empty, no purchase can
     * pass, and code 0 always ends in the 2033 failure.
     */
    public final String publicKey;

    public PurchaseResultListener(IAPGoogleChannel channel, String publicKey) {
        this.channel = channel;
        this.publicKey = publicKey;
    }

    @Override
    public final void onPurchaseUpdated(_00S5 billingResult, List<Purchase> list) {
        int responseCode = billingResult.LIZ;
        switch (responseCode) {
            // Codes -3 and -1 share one branch and are the only ones that build PurchaseFailure2
            // with the last flag set to true.
            case -3:
            case -1:
                this.channel._purchaseUpdate.LIZJ(new PurchaseFailure2(billingResult.LIZIZ, billingResult.LIZJ, responseCode, true));
                return;
            case 0:
                // A null list is treated as empty, which leads straight to the failure event
                // below.
                List purchases = list == null ? Collections.emptyList() : list;
                String key = this.publicKey;
                ArrayList validPurchases = new ArrayList();
                // Keep only purchases whose signature verifies against the public key
                for (Object obj : purchases) {
                    Purchase purchase = (Purchase) obj;
                    // A purchase is checked only when its LIZ text, the key and its LIZIZ
                    // signature are all non-empty; otherwise it is dropped without an event.
                    if (purchase.LIZ.length() != 0 && key.length() != 0 && purchase.LIZIZ.length() != 0) {
                        try {
                            // The key is decoded again for each purchase, and an X.509
                            // SubjectPublicKeyInfo encoding is expected.
                            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
                            PublicKey generatePublic = keyFactory.generatePublic(new X509EncodedKeySpec(Base64.decode(key, 0)));
                            byte[] decode = Base64.decode(purchase.LIZIZ, 0);
                            Signature signature = Signature.getInstance("SHA1withRSA");
                            signature.initVerify(generatePublic);
                            signature.update(purchase.LIZ.getBytes(Charsets.UTF_8));
                            // The Base64-decoded signature in LIZIZ is checked against the UTF-8
                            // bytes of LIZ with SHA1withRSA.
                            if (signature.verify(decode)) {
                                validPurchases.add(obj);
                            }
                        } catch (Throwable ignored) {
                        }
                    }
                }
                // Example: two purchases that both fail to verify leave the list empty, so one
                // failure with code 2033 is sent, and the loop below sends nothing.
                if (validPurchases.isEmpty()) {
                    this.channel._purchaseUpdate.LIZJ(new PurchaseFailure2(billingResult.LIZIZ, "empty valid purchase list", 2033, false));
                }
                Iterator it = validPurchases.iterator();
                while (it.hasNext()) {
                    // Each verified purchase is sent as its own PurchaseSuccess event after
                    // PurchaseMapper converts it, in list order.
                    this.channel._purchaseUpdate.LIZJ(new PurchaseSuccess(billingResult.LIZ, billingResult.LIZJ, billingResult.LIZIZ, PurchaseMapper.map((Purchase) it.next())));
                }
                return;
            case 1:
                // Code 1 is the only one sent as a BillingError rather than a PurchaseFailure2.
                this.channel._purchaseUpdate.LIZJ(new BillingError(responseCode, billingResult.LIZJ, billingResult.LIZIZ));
                return;
            default:
                // Every code not handled above, for example 7, becomes a PurchaseFailure2 with the
                // flag set to false.
                this.channel._purchaseUpdate.LIZJ(new PurchaseFailure2(billingResult.LIZIZ, billingResult.LIZJ, responseCode, false));
                return;
        }
    }
}
