/*
 * Maps a card title and preview state to a localized string. Only the story title differs, with
 * one string while generating and another otherwise. Every other title, including null, gets
 * R.string.k6l.
 */
package app.ui

import android.content.Context
import online.lihon.tiktok.R

internal object CardTitleResolver {
    fun getCardTitle(context: Context, title: String?, status: CanvasPreviewState): String {
        return context.getString(when {
            title == "canvas_generate_story" && status == CanvasPreviewState.GENERATING -> R.string.kei
            title == "canvas_generate_story" -> R.string.kel
            title == "canvas_generate_image" || title == "canvas_generate_sticker" -> R.string.k6l
            title == "canvas_generate_ai_live" -> R.string.k6l
            else -> R.string.k6l
        })
    }
}
