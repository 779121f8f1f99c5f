/*
 * Packages four nullable photo-text values as an ItemType whose keyParams map supplies them under
 * fixed event keys; filteredParams returns that same map and no extra params are given.
 */
package app.ui

/**
 * Parameter set for photo-text slide events, capturing whether the
 * current slide contains translatable photo text content.
 */
public data class PhotoTextSlideParams(
    public val isPhotoTextTranslatable: Int?,
    public val hasPhotoText: Int?,
    public val picLocation: Int?,
    public val photoTextSourceLang: String?,
) : ItemType {
    /**
     * Leaves every field null, so each key is still present in keyParams but maps to null.
     */
    constructor() : this(null, null, null, null)

    override fun keyParams(): Map<String, Any?> {
        val map = LinkedHashMap<String, Any?>()
        map["is_photo_text_translatable_currentphoto"] = isPhotoTextTranslatable
        map["has_photo_text_currentphoto"] = hasPhotoText
        map["pic_location"] = picLocation
        map["photo_text_source_lang_currentphoto"] = photoTextSourceLang
        return map
    }

    override fun filteredParams(): Map<String, Any?> = keyParams()

    override fun getExtraParam(): Map<String, Any?> = MapUtils2.emptyParams()

    override fun checkExtraParamKey(): Boolean = false
}
