/*
 * Carries the conversation id, chat type and optional other-user id into the template selection
 * panel as a Parcelable.
 */
package com.ss.android.ugc.aweme.effects.aigroupshot.selecttemplate

import android.os.Parcel
import android.os.Parcelable
import app.ui.PanelConfigCreator

data class GameEffectTemplateSelectionPanelConfig(
    @JvmField val conversationId:String,
    @JvmField val chatType:Int,
    @JvmField val otherUserId:String?
):Parcelable {
    companion object{
        @JvmField
        val CREATOR: Parcelable.Creator<GameEffectTemplateSelectionPanelConfig> = PanelConfigCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes fields in declaration order, which the creator must read back in the same order; a
     * null otherUserId is written as is.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(conversationId)
        dest.writeInt(chatType)
        dest.writeString(otherUserId)
    }

}
