/*
 * Holds the arguments of the native side's doPost callback (a url, headers, body, timeout and JSON
 * flag), and converts them to and from protobuf bytes through the companion's ADAPTER. Headers
 * travel as a protobuf map through HEADERS, while the other fields use the standard adapters.
 * encode, encodedSize and decode all go through tags 1 to 5 in the same order.
 */
package fake.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

/**
 * Arguments of the native side's doPost callback: 1 url, 2 headers, 3 body, 4 timeout (ms),
 * 5 is_json.
 */
class AigcSlotHelper @JvmOverloads constructor(
    @JvmField val url: String = "",
    @JvmField val headers: Map<String, String> = emptyMap(),
    @JvmField val body: ByteString = ByteString.EMPTY,
    @JvmField val timeout: Long = 0L,
    @JvmField val isJson: Boolean = false,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<AigcSlotHelper, Nothing>(ADAPTER, unknownFields) {
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

    companion object {
        // Writes each header as its own tag-2 entry holding a key and a value, and reads back one
        // entry per decode call.
        private val HEADERS = ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING)

        @JvmField
        val ADAPTER: ProtoAdapter<AigcSlotHelper> = object : ProtoAdapter<AigcSlotHelper>(
            FieldEncoding.LENGTH_DELIMITED, AigcSlotHelper::class, null, Syntax.PROTO_3,
        ) {
            override fun encodedSize(value: AigcSlotHelper): Int =
                STRING.encodedSizeWithTag(1, value.url) + HEADERS.encodedSizeWithTag(2, value.headers) +
                    BYTES.encodedSizeWithTag(3, value.body) + INT64.encodedSizeWithTag(4, value.timeout) +
                    BOOL.encodedSizeWithTag(5, value.isJson) + value.unknownFields.size

            override fun encode(writer: ProtoWriter, value: AigcSlotHelper) {
                STRING.encodeWithTag(writer, 1, value.url)
                HEADERS.encodeWithTag(writer, 2, value.headers)
                BYTES.encodeWithTag(writer, 3, value.body)
                INT64.encodeWithTag(writer, 4, value.timeout)
                BOOL.encodeWithTag(writer, 5, value.isJson)
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): AigcSlotHelper {
                var url = ""
                // A mutable map, so that entries from repeated tag-2 fields can accumulate.
                val headers = LinkedHashMap<String, String>()
                var body = ByteString.EMPTY
                var timeout = 0L
                var isJson = false
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> url = STRING.decode(reader)
                        // Each tag 2 carries one header, and putAll merges it in. A key seen twice
                        // keeps its later value, so Content-Type=a followed by Content-Type=b
                        // leaves b.
                        2 -> headers.putAll(HEADERS.decode(reader))
                        3 -> body = BYTES.decode(reader)
                        // An absent tag leaves the timeout at 0.
                        4 -> timeout = INT64.decode(reader)
                        5 -> isJson = BOOL.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return AigcSlotHelper(url, headers, body, timeout, isJson, unknownFields)
            }

            override fun redact(value: AigcSlotHelper): AigcSlotHelper = value
        }
    }
}
