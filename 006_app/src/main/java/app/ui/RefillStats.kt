/*
 * Turns a card input into string stats: item, image and video counts, plus a capped prompt when it
 * is not empty.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.common.InputBlock

/**
 * Builds a stats map summarizing the editor assets.
 */
object RefillStats {

  @JvmStatic
  fun buildStats(input: CardInput): Map<String, String> = MapUtils.toMap(ParamMap2().apply {
    put("count", input.items.size.toString())
    put("imageCount", input.images.size.toString())
    put("videoCount", input.videos.size.toString())

    val prompt = extractPrompt(input)
    if (prompt.isNotEmpty()) put("prompt", prompt)
  })

  @JvmStatic
  fun extractPrompt(input: CardInput): String {
    // Only non-blank text-type blocks count, joined by single spaces.
    val text = input.inputBlocks
      .filter { it.type == "text" }
      .mapNotNull { it.content?.takeIf(String::isNotBlank) }
      .joinToString(" ")
      .trim()
    // Example: 250 characters become the first 200 plus an ellipsis, 201 in total.
    return if (text.length <= 200) text else text.take(200) + "\u2026"
  }
}
