/*
 * Holds one sound effect whose fields are filled from the serialized names icon, id, url, version,
 * name and eng_name, plus a sortOrder that has no serialized name.
 */
package com.bytedance.android.live.effect.api.soundeffect

import app.ui.SerializedName
import app.ui.ViewUtils
import com.bytedance.android.live.base.model.ImageModel

public class SoundEffect {
    @JvmField
    public var sortOrder: Int = 0

    @SerializedName("icon")
    @JvmField
    public var iconUrl: ImageModel? = null

    @SerializedName("id")
    @JvmField
    public var id: Long = 0

    @SerializedName("url")
    @JvmField
    public var resourceUrl: ImageModel? = null

    @SerializedName("version")
    @JvmField
    public var version: Long = 0

    @SerializedName("name")
    @JvmField
    public var name: String = ""

    @SerializedName("eng_name")
    @JvmField
    public var nameEn: String = ""

    /**
     * Equality uses only the id, so two effects with the same id but a different version or name
     * are equal; hashCode also hashes only the id to match.
     */
    override fun equals(obj: Any?): Boolean {
        if (this === obj) {
            return true
        }
        // Comparing exact classes means a subclass instance never equals a SoundEffect.
        if (SoundEffect::class.java != obj?.javaClass) {
            return false
        }
        return this.id == (obj as SoundEffect).id
    }

    override fun hashCode(): Int = ViewUtils.hashLong(this.id)
}
