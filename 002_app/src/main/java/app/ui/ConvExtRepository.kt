/*
 * Writes and reads conversation extension fields through the extension manager reached from
 * IMCoreProxyHolder for the ImBizType client used here. Writes wrap each value in a value proto
 * and encode it to bytes. Each encoded value is packed with its numeric key id and one shared
 * microsecond timestamp, and the resulting persistent and transient blocks go out together in a
 * single upsert call. Reads either fetch the whole decoded map with the ConvExtDecoders tables and
 * pick the field by id, or fetch just that field with its own decoder, as
 * ConvExtFeatureFlag.singleFieldReadEnabled decides. The upsert and read methods resolve the
 * manager on each call and return a failure or null when any link of that chain is null.
 */
package app.ui

import com.bytedance.im.core.proto.im_biz_ext.BizConvCorePersistentExt
import com.bytedance.im.core.proto.im_biz_ext.BizConvCoreTransientExt
import com.bytedance.im.core.proto.im_biz_ext.BizConvSettingPersistentExt
import com.bytedance.im.core.proto.im_biz_ext.BizConvSettingTransientExt
import okio.ByteString
import java.util.concurrent.TimeUnit

object ConvExtRepository {

    /**
     * Builds the persistent core ext from a (field -> value) map.
     *
     * Every entry is encoded individually:
     *   entry.key           -> field key id
     *   entry.value         -> wrapped in CoreExtValueProto then encoded -> field ext value
     *   updateTimestampMicros -> field update timestamp (µs)
     *
     * If [ext] is empty the return value is null.
     */
    @JvmStatic
    fun buildPersistentExt(
        updateTimestampMicros: Long,
        ext: Map<BotInfoExtFieldId, CoreExtValue>,
    ): BizConvCorePersistentExt? {
        // One field per map entry, in the map's iteration order; each value becomes the
        // persistentValue of a fresh value proto, and its encoded bytes become the field's
        // extValue.
        val fields = ext.map { (keyId, value) ->
            val valueProto = CoreExtValueProtoBuilder()
            valueProto.persistentValue = value
            // ADAPTER.encode returns a ByteArray, which the spread operator hands to ByteString.of
            // as varargs.
            val extValue = ByteString.of(*CoreExtValueProto.ADAPTER.encode(valueProto.build()))
            val field = ExtFieldBuilder()
            field.keyId = keyId.value
            field.extValue = extValue
            // Every field of one call carries the same caller-supplied timestamp.
            field.updateTimestamp = updateTimestampMicros
            field.build()
        }
        // An empty map yields no fields, so null is returned instead of a block with an empty
        // field list.
        if (fields.isEmpty()) {
            return null
        }
        val builder = CorePersistentExtBuilder()
        ProtoChecks.checkElementsNotNull(fields)
        builder.fields = fields
        return builder.build()
    }

    /**
     * Upserts [entries] and [transientEntries] in ONE paired call on the conversation extension
     * manager of the TIKTOK_SOCIAL_IM client. Fails with code -1 when the manager is not available
     * or when [entries] is empty; the transient block is null when [transientEntries] is empty.
     */
    suspend fun upsertCoreExt(
        conversationId: String,
        entries: Map<BotInfoExtFieldId, CoreExtValue>,
        transientEntries: Map<BotInfoExtTransientFieldId, CoreExtTransientValue> = emptyMap(),
    ): ImResult<*> {
        // Wall-clock milliseconds become microseconds, e.g. 1_500 ms gives 1_500_000 µs; this one
        // value stamps every persistent and transient field of the call.
        val nowMicros = TimeUnit.MILLISECONDS.toMicros(System.currentTimeMillis())
        // The manager is resolved before the empty check, so a missing manager is reported even
        // when entries is also empty.
        val ext = IMCoreProxyHolder.get()?.getClient(ImBizType.TIKTOK_SOCIAL_IM)?.getManagerCenter()
            ?.getConversationManager()?.getConvExtManager()
            ?: return ImResults.failure(-1, "IM client / conversation extension manager not available")

        if (entries.isEmpty()) {
            return ImResults.failure(-1, "no biz core ext fields to upsert")
        }
        // Not null here, because entries was checked to be non-empty just above.
        val persistent = buildPersistentExt(nowMicros, entries)
        // Transient entries are encoded the same way, except that the value goes into
        // transientValue of the value proto.
        val transientFields = transientEntries.map { (keyId, value) ->
            val valueProto = CoreExtValueProtoBuilder()
            valueProto.transientValue = value
            val extValue = ByteString.of(*CoreExtValueProto.ADAPTER.encode(valueProto.build()))
            val field = ExtFieldBuilder()
            field.keyId = keyId.value
            field.extValue = extValue
            field.updateTimestamp = nowMicros
            field.build()
        }
        // Stays null when transientEntries is empty, and null is then passed as the transient
        // block.
        var transient: BizConvCoreTransientExt? = null
        if (transientFields.isNotEmpty()) {
            val builder = CoreTransientExtBuilder()
            ProtoChecks.checkElementsNotNull(transientFields)
            builder.fields = transientFields
            transient = builder.build()
        }
        val exts = CoreExtUpsert(persistent, transient)
        // The manager's result is returned unchanged, so its success or error reaches the caller
        // as is.
        return ext.upsertCoreExt(conversationId, exts.persistentExt, exts.transientExt)
    }

    /**
     * Upserts the setting ext [entries] and [transientEntries] in ONE paired call. Fails with code -1
     * when the manager is not available or when [entries] is empty.
     */
    suspend fun upsertSettingExt(
        conversationId: String,
        entries: Map<SettingExtFieldId, SettingExtValue>,
        transientEntries: Map<SettingExtTransientFieldId, SettingExtTransientValue> = emptyMap(),
    ): ImResult<*> {
        // One microsecond stamp is shared by all setting fields of the call, persistent and
        // transient alike.
        val nowMicros = TimeUnit.MILLISECONDS.toMicros(System.currentTimeMillis())
        val ext = IMCoreProxyHolder.get()?.getClient(ImBizType.TIKTOK_SOCIAL_IM)?.getManagerCenter()
            ?.getConversationManager()?.getConvExtManager()
            ?: return ImResults.failure(-1, "IM client / conversation extension manager not available")

        if (entries.isEmpty()) {
            return ImResults.failure(-1, "no biz setting ext fields to upsert")
        }
        // Setting fields use the setting value proto and setting field builder but otherwise
        // follow the same encoding as the core fields in upsertCoreExt.
        val fields = entries.map { (keyId, value) ->
            val valueProto = SettingExtValueProtoBuilder()
            valueProto.persistentValue = value
            val extValue = ByteString.of(*SettingExtValueProto.ADAPTER.encode(valueProto.build()))
            val field = SettingExtFieldBuilder()
            field.keyId = keyId.value
            field.extValue = extValue
            field.updateTimestamp = nowMicros
            field.build()
        }
        val transientFields = transientEntries.map { (keyId, value) ->
            val valueProto = SettingExtValueProtoBuilder()
            valueProto.transientValue = value
            val extValue = ByteString.of(*SettingExtValueProto.ADAPTER.encode(valueProto.build()))
            val field = SettingExtFieldBuilder()
            field.keyId = keyId.value
            field.extValue = extValue
            field.updateTimestamp = nowMicros
            field.build()
        }
        val persistent: BizConvSettingPersistentExt? = if (fields.isNotEmpty()) {
            val builder = SettingPersistentExtBuilder()
            ProtoChecks.checkElementsNotNull(fields)
            builder.fields = fields
            builder.build()
        } else {
            null
        }
        // Null when transientEntries is empty; the persistent block above is always built by this
        // point, because entries is non-empty.
        var transient: BizConvSettingTransientExt? = null
        if (transientFields.isNotEmpty()) {
            val builder = SettingTransientExtBuilder()
            ProtoChecks.checkElementsNotNull(transientFields)
            builder.fields = transientFields
            transient = builder.build()
        }
        val exts = SettingExtUpsert(persistent, transient)
        return ext.upsertSettingExt(conversationId, exts.persistentExt, exts.transientExt)
    }

    /** Reads one core ext field; null on any failure. */
    suspend fun getCoreExtValue(fieldId: BotInfoExtFieldId, conversationId: String?): CoreExtValueProto? {
        // A failure and a successful read with no value both come out as null, so callers cannot
        // tell them apart.
        val result = getCoreExtResult(fieldId, conversationId)
        if (result.isFailure) {
            return null
        }
        return result.value
    }

    /**
     * Reads one core ext field, either through its own decoder or by fetching the whole decoded map,
     * depending on [ConvExtFeatureFlag.singleFieldReadEnabled].
     */
    suspend fun getCoreExtResult(fieldId: BotInfoExtFieldId, conversationId: String?): ImResult<CoreExtValueProto?> {
        // A null id fails before any manager lookup.
        if (conversationId == null) {
            return ImResults.failure(-1, "conversationId is null")
        }
        val ext = IMCoreProxyHolder.get()?.getClient(ImBizType.TIKTOK_SOCIAL_IM)?.getManagerCenter()
            ?.getConversationManager()?.getConvExtManager()
            ?: return ImResults.failure(-1, "IM client / conversation extension manager not available")

        // The flag is a Lazy, so ConvExtSettings is consulted on first access only, and that
        // answer then holds for the process.
        if (!ConvExtFeatureFlag.singleFieldReadEnabled.value) {
            // Decodes every core field using the full decoder table, keyed by numeric field id.
            val result = ext.getCoreExtFields(conversationId, ConvExtDecoders.coreDecoders())
            val error = result.error
            if (error != null) {
                return ImResults.fromError(error)
            }
            @Suppress("UNCHECKED_CAST")
            val fields = result.value as Map<Int, Any?>? ?: return ImResults.success(null)
            // A missing key, or a value of another type, also gives success(null) because of the
            // safe cast.
            return ImResults.success(fields[fieldId.value] as? CoreExtValueProto)
        }
        // The decoder table uses the same numeric id as the field, e.g. fieldId.value 3 selects
        // the decoder at key 3. Without a decoder the read fails, unlike the whole-map path, which
        // returns success(null).
        val decoder = ConvExtDecoders.coreDecoders()[fieldId.value]
            ?: return ImResults.failure(-1, "no decoder for core persistent field ${fieldId.value}")
        val result = ext.getCoreExtField(conversationId, fieldId.value, decoder)
        val error = result.error
        if (error != null) {
            return ImResults.fromError(error)
        }
        // The safe cast again turns a value of another type into success(null).
        return ImResults.success(result.value as? CoreExtValueProto)
    }

    /** Reads one setting ext field; null when it is missing or cannot be read. */
    suspend fun getSettingExtValue(fieldId: SettingExtFieldId, conversationId: String?): SettingExtValueProto? {
        // Every problem on this path ends as null: only a result's value is read, never its error.
        if (conversationId == null) {
            return null
        }
        if (!ConvExtFeatureFlag.singleFieldReadEnabled.value) {
            val ext = IMCoreProxyHolder.get()?.getClient(ImBizType.TIKTOK_SOCIAL_IM)?.getManagerCenter()
                ?.getConversationManager()?.getConvExtManager()
                ?: return null
            val result = ext.getSettingExtFields(conversationId, ConvExtDecoders.settingDecoders())
            @Suppress("UNCHECKED_CAST")
            val fields = result?.value as Map<Int, Any?>? ?: return null
            return fields[fieldId.value] as? SettingExtValueProto
        }
        // Here the decoder is looked up before the manager, so an unknown field id returns null
        // without touching the IM client.
        val decoder = ConvExtDecoders.settingDecoders()[fieldId.value] ?: return null
        val ext = IMCoreProxyHolder.get()?.getClient(ImBizType.TIKTOK_SOCIAL_IM)?.getManagerCenter()
            ?.getConversationManager()?.getConvExtManager()
            ?: return null
        val result = ext.getSettingExtField(conversationId, fieldId.value, decoder)
        return result?.value as? SettingExtValueProto
    }

}
