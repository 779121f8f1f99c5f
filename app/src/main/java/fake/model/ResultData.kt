/*
 * Holds the outcome of a native SDK call (an error code, its description and a JSON result), and
 * converts it to and from protobuf bytes through the companion's ADAPTER, which the Message base
 * also uses. encode writes tags 1 to 3 and then any unknown fields, encodedSize sums the same
 * parts, and decode fills each field from its tag.
 */
package fake.model

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

/** Result of a native SDK call: 1 error_code, 2 error_desc, 3 result_json. */
class ResultData @JvmOverloads constructor(
    @JvmField val errorCode: Long = 0L,
    @JvmField val errorDesc: String = "",
    @JvmField val resultJson: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ResultData, Nothing>(ADAPTER, unknownFields) {
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ResultData> = object : ProtoAdapter<ResultData>(
            FieldEncoding.LENGTH_DELIMITED, ResultData::class, null, Syntax.PROTO_3,
        ) {
            override fun encodedSize(value: ResultData): Int =
                INT64.encodedSizeWithTag(1, value.errorCode) + STRING.encodedSizeWithTag(2, value.errorDesc) +
                    STRING.encodedSizeWithTag(3, value.resultJson) + value.unknownFields.size

            // Zero and empty values are written too, since encodeWithTag skips only null. A
            // default message therefore still encodes to six bytes, two per field.
            override fun encode(writer: ProtoWriter, value: ResultData) {
                INT64.encodeWithTag(writer, 1, value.errorCode)
                STRING.encodeWithTag(writer, 2, value.errorDesc)
                STRING.encodeWithTag(writer, 3, value.resultJson)
                writer.writeBytes(value.unknownFields)
            }

            // Fields that are absent from the bytes keep these defaults.
            override fun decode(reader: ProtoReader): ResultData {
                var errorCode = 0L
                var errorDesc = ""
                var resultJson = ""
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> errorCode = INT64.decode(reader)
                        2 -> errorDesc = STRING.decode(reader)
                        3 -> resultJson = STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ResultData(errorCode, errorDesc, resultJson, unknownFields)
            }

            // Returns the same message unchanged.
            override fun redact(value: ResultData): ResultData = value
        }
    }
}
