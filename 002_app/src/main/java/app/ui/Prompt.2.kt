/*
 * Wraps rendered prompt text in a value type whose equality and hash depend only on the text.
 */
package app.ui

import java.util.Objects

internal class Prompt(val text: String) {
   override fun equals(other: Any?): Boolean {
      if (this === other) return true
      // An exact class match is required, so a subclass instance is never equal.
      if (other == null || javaClass != other.javaClass) return false
      other as Prompt
      return text == other.text
   }

   override fun hashCode(): Int = Objects.hash(this.text)

   override fun toString(): String = "Prompt { text = $text }"
}
