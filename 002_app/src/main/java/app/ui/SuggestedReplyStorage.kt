/*
 * Opens one Keva repo, named after this class, lazily on first use.
 */
package app.ui

import com.bytedance.keva.Keva

object SuggestedReplyStorage {
    val store: Lazy<Keva> = lazy { Keva.getRepo(SuggestedReplyStorage::class.java.name) }
}
