/*
 * Carries the bytes that the native side's onRemoteSign callback asks to have signed, and converts
 * them to and from protobuf bytes through the companion's ADAPTER. The single field goes at tag 1;
 * unknown fields are written after it and kept on decode.
 */
package fake.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

/** Arguments of the native side's onRemoteSign callback: 1 request (the bytes to sign). */
class RemoteSignAdapters @JvmOverloads constructor(
    @JvmField val request: ByteString = ByteString.EMPTY,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<RemoteSignAdapters, Nothing>(ADAPTER, unknownFields) {
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<RemoteSignAdapters> = object : ProtoAdapter<RemoteSignAdapters>(
            FieldEncoding.LENGTH_DELIMITED, RemoteSignAdapters::class, null, Syntax.PROTO_3,
        ) {
            // An empty request still counts a key byte and a zero length, two bytes. A 32-byte
            // request counts 1 plus 1 plus 32, which is 34.
            override fun encodedSize(value: RemoteSignAdapters): Int =
                BYTES.encodedSizeWithTag(1, value.request) + value.unknownFields.size

            override fun encode(writer: ProtoWriter, value: RemoteSignAdapters) {
                BYTES.encodeWithTag(writer, 1, value.request)
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): RemoteSignAdapters {
                var request = ByteString.EMPTY
                // When no tag 1 arrives, the request stays empty rather than null.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> request = BYTES.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return RemoteSignAdapters(request, unknownFields)
            }

            override fun redact(value: RemoteSignAdapters): RemoteSignAdapters = value
        }
    }
}
