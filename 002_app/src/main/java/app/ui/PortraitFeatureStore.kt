/*
 * Loads and saves one string feature. load first reads the shared string store; if that is null,
 * it asks a feature producer chosen by the holder's flag. save writes to the holder's Keva
 * repository under the same key, or erases that key. Both methods create the holder lazily.
 */
package app.ui

import com.ss.ugc.clientai.core.api.FeatureProducer

class PortraitFeatureStore : ValueStore {

    @Volatile
    @JvmField
    var holder: PortraitStorageHolder? = null

    override fun load(): Any? {
        var stored: String? = StringStoreProvider.getInstance().getString(null)
        if (stored == null) {
            // Double-checked creation locked on this instance; the volatile field lets other
            // threads see the finished holder.
            val holder = this.holder ?: synchronized(this) {
                this.holder ?: PortraitStorageHolder().also { this.holder = it }
            }
            val producer: FeatureProducer
            if (holder.featureFlag < 0) {
                producer = holder.producerLazy!!.value as FeatureProducer
            } else {
                var cached = holder.producer
                if (cached == null) {
                    cached = KevaFeatureProducer(holder.getRepository())
                    holder.producer = cached
                }
                producer = cached
            }
            stored = producer.getFeature(holder.keyPrefix, null, "im_keva_feature").toString()
        }
        return stored
    }

    override fun save(value: Any?) {
        val input = value as String?
        val holder = this.holder ?: synchronized(this) {
            this.holder ?: PortraitStorageHolder().also { this.holder = it }
        }
        val repo = holder.getRepository()
        val featureName = holder.keyPrefix
        // A null value erases the key rather than storing anything.
        if (input != null) {
            repo.keva.storeString(featureName, input)
            return
        }
        repo.keva.erase(featureName)
    }
}
