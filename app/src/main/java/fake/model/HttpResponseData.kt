/*
 * Holds the reply that a network callback hands back to the native side, and converts it to and
 * from protobuf bytes. The companion's ADAPTER is the codec and is also passed to the Message
 * base, so a message's own encode calls go through it. encodedSize and encode walk tags 1 to 4 in
 * order and then append unknown fields, while decode rebuilds a message from bytes.
 */
package fake.model

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import fake.proto.RustBufPayload
import okio.ByteString

/**
 * A network callback's answer to the native side: 1 http_status, 2 error_message,
 * 3 content_type, 4 body.
 */
class HttpResponseData @JvmOverloads constructor(
    @JvmField val httpStatus: Long = 0L,
    @JvmField val errorMessage: String = "",
    @JvmField val contentType: String = "",
    @JvmField val body: ByteString = ByteString.EMPTY,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<HttpResponseData, Nothing>(ADAPTER, unknownFields), RustBufPayload {
    /**
     * There is no builder type, so this always throws; make a changed copy through the constructor
     * instead.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<HttpResponseData> = object : ProtoAdapter<HttpResponseData>(
            FieldEncoding.LENGTH_DELIMITED, HttpResponseData::class, null, Syntax.PROTO_3,
        ) {
            // Must equal what encode writes, since length prefixes are taken from it. A status of
            // 200 costs one key byte plus two varint bytes, three in all, and an empty
            // errorMessage still costs two.
            override fun encodedSize(value: HttpResponseData): Int =
                INT64.encodedSizeWithTag(1, value.httpStatus) + STRING.encodedSizeWithTag(2, value.errorMessage) +
                    STRING.encodedSizeWithTag(3, value.contentType) + BYTES.encodedSizeWithTag(4, value.body) +
                    value.unknownFields.size

            override fun encode(writer: ProtoWriter, value: HttpResponseData) {
                INT64.encodeWithTag(writer, 1, value.httpStatus)
                STRING.encodeWithTag(writer, 2, value.errorMessage)
                STRING.encodeWithTag(writer, 3, value.contentType)
                BYTES.encodeWithTag(writer, 4, value.body)
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): HttpResponseData {
                var httpStatus = 0L
                var errorMessage = ""
                var contentType = ""
                var body = ByteString.EMPTY
                // If a tag repeats, the later value wins; any other tag is kept raw in
                // unknownFields.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> httpStatus = INT64.decode(reader)
                        2 -> errorMessage = STRING.decode(reader)
                        3 -> contentType = STRING.decode(reader)
                        4 -> body = BYTES.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return HttpResponseData(httpStatus, errorMessage, contentType, body, unknownFields)
            }

            override fun redact(value: HttpResponseData): HttpResponseData = value
        }
    }
}
