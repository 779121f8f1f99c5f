/*
 * Classifies a sticker by its data type string; when data is null, neither check matches.
 */
package app.ui

fun StickerItem6.isTextSticker(): Boolean {
    return data?.type == "type_text_sticker"
}

fun StickerItem6.isInlineCaption(): Boolean {
    return data?.type == "type_inline_caption"
}
