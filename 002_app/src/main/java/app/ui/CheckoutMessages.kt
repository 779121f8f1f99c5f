/*
 * Turns a list of checkout messages into one display string, following a MessageSource variant.
 * resolveMessage dispatches on the variant: code lookups, the first error or any message, joined
 * errors, warnings or all messages, or de-duplicated code-matched joins. Nested fallback sources
 * are resolved recursively, and the trimmed fallback string is the last resort. trimmedOrNull is
 * the shared normalizer, so blank text counts as absent everywhere.
 */
package app.ui

import com.ss.android.ugc.aweme.commercialize.ucp.impl.data.checkout.model.UcpMessage

internal object CheckoutMessages {
  internal fun joinMessages(
    type: String?,
    separator: String,
    messages: List<UcpMessage>?,
  ): String? {
    // A null type keeps every message. Otherwise the message type is trimmed and lowercased before
    // comparing, so " Error " matches "error" and a missing type never matches. The result is
    // null, not an empty string, when no content survives.
    return (messages.orEmpty()).filter { message ->
      type?.equals(message.type?.trim()?.lowercase().orEmpty()) ?: true
    }
      .mapNotNull { message ->
        trimmedOrNull(message.content)
      }
      .takeIf { joinedMessages ->
        joinedMessages.isNotEmpty()
      }
      ?.joinToString(separator = separator)
  }

  internal fun trimmedOrNull(candidate: String?): String? {
    return candidate?.trim()?.takeIf { trimmedCandidate ->
      trimmedCandidate.isNotEmpty()
    }
  }

  internal fun resolveMessage(
    source: MessageSource,
    fallback: String?,
    messages: List<UcpMessage>?,
  ): String? {
    val trimmedFallback = trimmedOrNull(fallback)
    return when (source) {
      is CodeMapped -> messages.orEmpty().firstNotNullOfOrNull { message ->
        val normalizedCode = message.code?.trim()
        // The first message in list order whose trimmed code has a non-blank mapping wins. If none
        // does, the nested fallback source is resolved with the same inputs.
        source.mappings[normalizedCode]?.trim()?.takeIf { mappedMessage ->
          mappedMessage.isNotEmpty()
        }
      } ?: resolveMessage(source.fallback, fallback, messages) ?: trimmedFallback
      ResourceMessageSource -> messages.orEmpty().firstValidMessage("error")
        ?: messages.orEmpty().firstValidMessage(null)
        ?: trimmedFallback
      is AllErrorsJoined -> joinMessages("error", source.separator, messages) ?: trimmedFallback
      is AllWarningsJoined -> joinMessages("warning", source.separator, messages) ?: trimmedFallback
      is AllMessagesJoined -> joinMessages(null, source.separator, messages) ?: trimmedFallback
      is CodeMappedJoined -> {
        val resolvedMessages = buildList {
          messages.orEmpty().forEach { message ->
            val normalizedCode = trimmedOrNull(message.code)
            if (normalizedCode != null && normalizedCode in source.mappings.keys) {
              val resolvedMessage = when (source.outputMode) {
                ContentMode.MAPPED_VALUE -> trimmedOrNull(source.mappings[normalizedCode])
                ContentMode.RAW_CONTENT -> trimmedOrNull(message.content)
              }
              // Duplicates are dropped by resulting text, so codes A and B both mapped to "Retry"
              // yield "Retry" once. Output keeps message order.
              if (resolvedMessage != null && resolvedMessage !in this) {
                add(resolvedMessage)
              }
            }
          }
        }
        if (resolvedMessages.isNotEmpty()) {
          resolvedMessages.joinToString(source.separator)
        } else if (source.fallback != null) {
          resolveMessage(source.fallback, fallback, messages) ?: trimmedFallback
        } else {
          trimmedFallback
        }
      }
    }
  }
}

private inline fun Iterable<UcpMessage>.firstValidMessage(type: String?): String? {
  return filter { message ->
    type?.equals(message.type?.trim()?.lowercase().orEmpty()) ?: true
  }
    .firstNotNullOfOrNull { message ->
      CheckoutMessages.trimmedOrNull(message.content)
    }
}
