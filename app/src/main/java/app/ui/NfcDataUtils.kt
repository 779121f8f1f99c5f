package app.ui

import android.util.Base64

/** The bytes of the chip's files: their text form, and the BER-TLV records inside them. */
object NfcDataUtils {
    fun encode(bytes: ByteArray?): String = if (bytes == null || bytes.isEmpty()) "" else Base64.encodeToString(bytes, Base64.NO_WRAP)

    /** The value of the first top-level record of [data] with the one-byte tag [tag], or null. */
    fun findTag(tag: Int, data: ByteArray): ByteArray? = records(data).firstOrNull { it.first == tag }?.second

    /**
     * The numbered fields of [data]: each record is a sequence of an INTEGER, the field's number, and
     * the field's value.
     */
    fun parseFields(data: ByteArray?): List<Pair<Int, ByteArray>> {
        if (data == null) return emptyList()
        return records(data).mapNotNull { (_, value) ->
            val inner = records(value)
            val number = inner.firstOrNull { it.first == 0x02 }?.second ?: return@mapNotNull null
            val field = inner.getOrNull(inner.indexOfFirst { it.first == 0x02 } + 1)?.second ?: return@mapNotNull null
            number.fold(0) { acc, b -> (acc shl 8) or (b.toInt() and 0xFF) } to field
        }
    }

    private fun records(data: ByteArray): List<Pair<Int, ByteArray>> {
        val out = ArrayList<Pair<Int, ByteArray>>()
        var i = 0
        while (i + 1 < data.size) {
            val tag = data[i++].toInt() and 0xFF
            var length = data[i++].toInt() and 0xFF
            if (length > 0x80) {
                val count = length and 0x7F
                length = 0
                repeat(count) { length = (length shl 8) or (data[i++].toInt() and 0xFF) }
            }
            if (i + length > data.size) break
            out.add(tag to data.copyOfRange(i, i + length))
            i += length
        }
        return out
    }
}
