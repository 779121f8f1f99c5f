/*
 * Tells whether an entrance string names a sticker entrance; null gives false.
 */
package app.ui

fun isStickerEntrance(entrance: String?) = entrance == "edit_page_sticker" || entrance == "sticker_panel"
