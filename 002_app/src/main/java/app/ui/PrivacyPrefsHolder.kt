package app.ui

import com.bytedance.keva.Keva

/** Keva store that keeps whether the privacy guide was passed. */
internal object PrivacyPrefsHolder {
    /**
     * The repo is opened on first access. "key_privacy_passed" defaults to false.
     */
    val prefsLazy: Keva by lazy { Keva.getRepo("creation_ai_chat_privacy_prefs") }
}
