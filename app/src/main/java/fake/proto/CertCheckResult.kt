/*
 * Holds the native side's verdict on a signing cert (the number of usable certs it found and an
 * error message), and converts it to and from protobuf bytes through the companion's ADAPTER.
 * encode writes tag 1, then tag 2, then unknown fields; encodedSize adds up the same three parts,
 * and decode reads them back.
 */
package fake.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

/** Native check of a signing cert: 1 cert_count (usable certs found), 2 error_message. */
class CertCheckResult @JvmOverloads constructor(
    @JvmField val certCount: Long = 0L,
    @JvmField val errorMessage: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<CertCheckResult, Nothing>(ADAPTER, unknownFields) {
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<CertCheckResult> = object : ProtoAdapter<CertCheckResult>(
            FieldEncoding.LENGTH_DELIMITED, CertCheckResult::class, null, Syntax.PROTO_3,
        ) {
            // A count of 1 with an empty message sizes to 2 plus 2, four bytes in all, which
            // matches what encode writes.
            override fun encodedSize(value: CertCheckResult): Int =
                INT64.encodedSizeWithTag(1, value.certCount) + STRING.encodedSizeWithTag(2, value.errorMessage) +
                    value.unknownFields.size

            override fun encode(writer: ProtoWriter, value: CertCheckResult) {
                INT64.encodeWithTag(writer, 1, value.certCount)
                STRING.encodeWithTag(writer, 2, value.errorMessage)
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): CertCheckResult {
                var certCount = 0L
                var errorMessage = ""
                // If a tag repeats, the later value replaces the earlier one; unrecognized tags
                // are kept raw.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> certCount = INT64.decode(reader)
                        2 -> errorMessage = STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return CertCheckResult(certCount, errorMessage, unknownFields)
            }

            override fun redact(value: CertCheckResult): CertCheckResult = value
        }
    }
}
