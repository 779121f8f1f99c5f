/*
 * Reads a WalletPackage from one JSON object, taking iap_id and usd_price_show as strings and
 * skipping any other key. A JSON null in place of the object gives null.
 */
package app.ui

import android.util.JsonReader
import android.util.JsonToken
import com.bytedance.android.livesdk.model.WalletPackage
import java.io.IOException

class WalletPackageAdapter : JsonAdapter<WalletPackage?> {
    @Throws(IOException::class)
    override fun read(reader: JsonReader): WalletPackage? {
        // Same logic as parse; the JvmStatic companion form lets Java code call
        // WalletPackageAdapter.parse directly.
        return parse(reader)
    }

    companion object {
        @JvmStatic
        @Throws(IOException::class)
        fun parse(reader: JsonReader): WalletPackage? {
            if (reader.peek() == JsonToken.NULL) {
                return null
            }
            val walletPackage = WalletPackage()
            reader.beginObject()
            while (reader.hasNext()) {
                val nextName = reader.nextName()
                // A null value is consumed with nextNull, so the field stays at its default.
                // skipValue steps over unknown values, nested ones included, so the loop's next
                // nextName sees a key.
                when (nextName) {
                    "iap_id" -> if (reader.peek() != JsonToken.NULL) {
                        walletPackage.iapId = reader.nextString()
                    } else {
                        reader.nextNull()
                    }

                    "usd_price_show" -> if (reader.peek() != JsonToken.NULL) {
                        walletPackage.usdPriceShow = reader.nextString()
                    } else {
                        reader.nextNull()
                    }

                    else -> reader.skipValue()
                }
            }
            reader.endObject()
            return walletPackage
        }
    }
}
