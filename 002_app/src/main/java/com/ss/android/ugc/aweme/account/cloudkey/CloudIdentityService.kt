/*
 * Keeps a per-device cloud key and a map from user ids to keys in Google Block Store, and caches
 * both as strings in local Keva storage. Reads check the Keva cache first and fall back to
 * fetchCloudKeyData, which retrieves both entries in one call and refreshes the cache. Writes go
 * to Block Store first, and the cache is updated only when the reported byte count equals the
 * payload size. Backup is requested only when isEncryptionAvailable reports true. buildSignatures
 * turns the stored keys into HMAC-SHA256 signatures, and instance hands out the shared service
 * object.
 */
package com.ss.android.ugc.aweme.account.cloudkey

import app.ui.BlockstoreRequestBuilder
import app.ui.Checks
import app.ui.CloudKeyApi
import app.ui.CloudKeyApiProvider
import app.ui.CloudKeyData
import app.ui.JsonParser2
import app.ui.KevaHolder
import app.ui.KevaProvider
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.ListUtils
import app.ui.ListUtils3
import app.ui.ServiceLocator2
import app.ui.ServiceLocator3
import app.ui.StoreRequestBuilder
import app.ui.StringBuilderUtils
import app.ui.TaskUtils
import app.ui.UidMappingRequestType
import app.ui.UidMappingTypeToken
import app.ui.UserService2
import android.util.Base64
import com.bytedance.keva.Keva
import com.google.android.gms.auth.blockstore.RetrieveBytesRequest
import com.google.android.gms.auth.blockstore.RetrieveBytesResponse
import com.ss.android.ugc.aweme.cloudkey.ICloudIdentityService
import java.lang.reflect.Type
import java.math.BigInteger
import java.util.LinkedHashMap
import java.util.UUID
import java.util.concurrent.ExecutionException
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import kotlin.text.Charsets

class CloudIdentityService : ICloudIdentityService {
    /**
     * A cached key is returned without contacting Block Store. Otherwise a key is fetched or
     * created, and any exception along the way gives null.
     */
    override fun getCloudKey(): String? {
        return if (KevaHolder.get().contains(CLOUD_KEY)) {
            KevaHolder.get().getString(CLOUD_KEY, "")
        } else {
            try {
                generateCloudKey()
            } catch (e: Exception) {
                null
            }
        }
    }

    override fun putUidMapping(uid: String, cloudKey: String) {
        try {
            // The mapping is copied into a mutable map, so a uid that is already present has its
            // key replaced. A null mapping makes !! throw, and the catch below turns that into a
            // silent no-op.
            val keyMapping = LinkedHashMap(getUidMapping()!!)
            keyMapping[uid] = cloudKey
            val keyMappingReq = JsonParser2.toJson(keyMapping)
            if (keyMappingReq != null) {
                val data = keyMappingReq.toByteArray(Charsets.UTF_8)

                val keyRequest = StoreRequestBuilder()
                keyRequest.bytes = data
                Checks.checkNotEmpty("key cannot be null or empty", CLOUD_KEY_UID_MAPPING_REQUEST)
                keyRequest.key = CLOUD_KEY_UID_MAPPING_REQUEST
                val keySynced = TaskUtils.await(cloudKeyApi.value.isEncryptionAvailable()) as Boolean
                if (keySynced) {
                    keyRequest.shouldBackup = true
                }
                // When the count differs or is null, the Keva copy stays as it was, so the local
                // cache never holds a mapping that Block Store did not fully accept.
                val keyResponse = TaskUtils.await(cloudKeyApi.value.storeBytes(keyRequest.build())) as Int?
                if (keyResponse != null && keyResponse == data.size) {
                    KevaHolder.get().storeString(
                        CLOUD_KEY_UID_MAPPING_REQUEST,
                        JsonParser2.toJson(keyMapping)
                    )
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Signs "uid+timestamp" with HmacSHA256 once per stored cloud key (only the current
     * user's key when [loggedIn] is set) and joins the zero-padded hex signatures with commas.
     * Returns an empty string on any failure.
     */
    override fun buildSignatures(
        timestamp: Long,
        uid: String,
        loggedIn: Boolean
    ): String {
        return try {
            val keyChain = getUidMapping()!!
                .filterKeys {
                    // With loggedIn set, only the entry for the current sec user id survives. For
                    // example, the mapping {a:k1, b:k2} with current user "b" yields one
                    // signature.
                    if (loggedIn) it == (ServiceLocator3.getUserService() as UserService2).getCurSecUserId() else true
                }
                .map { (_, keyValue) ->
                    val cloudKey = StringBuilderUtils.release(
                        StringBuilderUtils.obtain().append(uid).append('+').append(timestamp)
                    )
                    // Each stored value is Base64-decoded and used as the raw HMAC key bytes; a
                    // malformed value throws, and the whole method then returns "".
                    val decodedKey = Base64.decode(keyValue, Base64.DEFAULT)
                    val keySpec = SecretKeySpec(decodedKey, macAlgorithm)
                    val mac = Mac.getInstance(macAlgorithm)
                    mac.init(keySpec)
                    val data = mac.doFinal(cloudKey.toByteArray(Charsets.UTF_8))
                    // BigInteger(1, …) reads the 32-byte digest as positive, and toString(16)
                    // drops leading zeros. A digest starting with 0x0a prints 63 characters, and
                    // padStart restores it to 64.
                    BigInteger(1, data).toString(16).padStart(64, '0')
                }
            // One signature per kept entry, joined with commas.
            ListUtils3.joinToString(keyChain, ",", null, null, 0, null, null, 62)
        } catch (e: Exception) {
            ""
        }
    }

    companion object {
        private const val CLOUD_KEY = "cloud_key"
        private const val CLOUD_KEY_UID_MAPPING_REQUEST = "cloud_key_uid_mapping_request"

        @JvmField
        val cloudKeyApi: LazyValue<CloudKeyApi> = LazyFactory.create(CloudKeyApiProvider())

        @JvmField
        val kevaLazy: LazyValue<Keva> = LazyFactory.create(KevaProvider())

        const val macAlgorithm = "HmacSHA256"

        @JvmStatic
        fun instance(): ICloudIdentityService {
            // A service registered with the locator takes precedence; otherwise a single shared
            // instance is created under double-checked locking.
            val service = ServiceLocator2.findService(ICloudIdentityService::class.java, false)
            if (service != null) {
                return service as ICloudIdentityService
            }
            if (ServiceLocator2.instance == null) {
                synchronized(ICloudIdentityService::class.java) {
                    if (ServiceLocator2.instance == null) {
                        ServiceLocator2.instance = CloudIdentityService()
                    }
                }
            }
            return ServiceLocator2.instance
        }

        /**
         * Reads the cloud key and the uid mapping from Block Store and caches both locally.
         */
        @JvmStatic
        @Throws(InterruptedException::class, ExecutionException::class)
        fun fetchCloudKeyData(): CloudKeyData {
            val requestBuilder = BlockstoreRequestBuilder()
            // Both entries are requested in a single retrieve call.
            requestBuilder.setKeys(ListUtils.asList(arrayOf(CLOUD_KEY, CLOUD_KEY_UID_MAPPING_REQUEST)))
            val keyRequest: RetrieveBytesRequest = requestBuilder.build()
            val keyResponse = TaskUtils.await(cloudKeyApi.value.retrieveBytes(keyRequest)) as RetrieveBytesResponse
            // When present, the key is decoded as UTF-8 and cached in Keva; when absent, it stays
            // null and the cached key is left untouched.
            val cloudKey = keyResponse.blockstoreDataMap[CLOUD_KEY]?.bytes?.let {
                String(it, Charsets.UTF_8).apply { KevaHolder.get().storeString(CLOUD_KEY, this) }
            }
            // A missing mapping is treated as "{}", so an empty map is cached, and later
            // getUidMapping calls read Keva instead of fetching again.
            val mappingJson = keyResponse.blockstoreDataMap[CLOUD_KEY_UID_MAPPING_REQUEST]?.bytes?.let {
                String(it, Charsets.UTF_8)
            } ?: "{}"
            val mappingType: Type = UidMappingRequestType().type
            val uidMappingReq = JsonParser2.fromJson(mappingJson, mappingType) as Map<String, String>?
            KevaHolder.get().storeString(
                CLOUD_KEY_UID_MAPPING_REQUEST,
                JsonParser2.toJson(uidMappingReq)
            )
            return CloudKeyData(cloudKey, uidMappingReq)
        }

        /**
         * Returns the cloud key from Block Store, or creates a random UUID key, stores it in
         * Block Store (with backup when available) and caches it locally once fully written.
         */
        @JvmStatic
        @Throws(InterruptedException::class, ExecutionException::class)
        fun generateCloudKey(): String? {
            val cloudKeyData = fetchCloudKeyData()
            val storedKey = cloudKeyData.cloudKey
            // Both null and empty stored keys lead to creating a new one.
            if (storedKey != null && storedKey.length != 0) {
                return cloudKeyData.cloudKey
            }
            val keyUUIDStr = UUID.randomUUID().toString()
            val data = keyUUIDStr.toByteArray(Charsets.UTF_8)
            val keyRequest = StoreRequestBuilder()
            keyRequest.bytes = data
            Checks.checkNotEmpty("key cannot be null or empty", CLOUD_KEY)
            keyRequest.key = CLOUD_KEY
            val keySynced = TaskUtils.await(cloudKeyApi.value.isEncryptionAvailable()) as Boolean
            if (keySynced) {
                keyRequest.shouldBackup = true
            }
            val keyResponse = TaskUtils.await(cloudKeyApi.value.storeBytes(keyRequest.build())) as Int?
            if (keyResponse != null && keyResponse == data.size) {
                KevaHolder.get().storeString(CLOUD_KEY, keyUUIDStr)
                return keyUUIDStr
            }
            return null
        }

        @JvmStatic
        @Throws(InterruptedException::class, ExecutionException::class)
        fun getUidMapping(): Map<String, String>? {
            // On a cache hit, the Keva JSON is parsed, with "{}" as the default; otherwise the
            // mapping comes from Block Store, and that fetch also fills the cache.
            if (KevaHolder.get().contains(CLOUD_KEY_UID_MAPPING_REQUEST)) {
                val mappingJson = KevaHolder.get().getString(CLOUD_KEY_UID_MAPPING_REQUEST, "{}")
                val mappingType: Type = UidMappingTypeToken().type
                return JsonParser2.fromJson(mappingJson, mappingType) as Map<String, String>?
            }
            return fetchCloudKeyData().uidMapping
        }
    }
}
