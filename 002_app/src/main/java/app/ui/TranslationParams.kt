/*
 * Supplies a single translation_status key to ItemType consumers, and its value is always "auto";
 * filtered params equal the key map and no extra params are added.
 */
package app.ui

/**
 * Parameter set for translation events with a
 * fixed [translationStatus] value of `"auto"`.
 */
public class TranslationParams() : ItemType {
    /**
     * Fixed at construction and never varies, so every instance equals every other and all share
     * one hash code.
     */
    public val translationStatus: String = "auto"

    override fun keyParams(): Map<String, Any?> {
        val map = LinkedHashMap<String, Any?>()
        map["translation_status"] = translationStatus
        return map
    }

    override fun filteredParams(): Map<String, Any?> = keyParams()

    override fun getExtraParam(): Map<String, Any?> = MapUtils2.emptyParams()

    override fun checkExtraParamKey(): Boolean = false

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TranslationParams) return false
        return translationStatus == other.translationStatus
    }

    override fun hashCode(): Int = translationStatus.hashCode()

    override fun toString(): String = "TranslationParams(translationStatus=$translationStatus)"
}
