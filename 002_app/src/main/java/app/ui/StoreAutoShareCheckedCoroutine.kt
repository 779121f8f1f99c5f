/*
 * Saves the auto-share checkbox state through the data manager, then hands the outcome to a
 * handler on the main thread.
 */
package app.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun storeAutoShareIsChecked(isChecked: Boolean) {
        try {
            val response = BulletinBoardAutoShareDataManager.storeAutoShareChecked(isChecked)
            withContext(Dispatchers.Main) { uploadAutoShareState(response, isChecked) }
        } catch (e: Exception) {
            AppLogger.log("BulletinBoardAutoShareDataManager", StringBuilderUtils.build(StringBuilderUtils.obtain().append("storeAutoShareIsChecked sync server net error ").append(e)))
            // Any exception from the store call goes to the retry path with the same checked
            // value.
            withContext(Dispatchers.Main) { retryAutoShareState(isChecked) }
        }
    }
