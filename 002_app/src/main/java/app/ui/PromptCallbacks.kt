/*
 * Bundles the functions the prompt scene calls into; the presenter supplies them. onFetchPrompts
 * takes the user's text and returns the request stream.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.ailive.PromptModel
import com.ss.android.ugc.aweme.creative.model.ailive.PromptPageMobParam

class PromptCallbacks(

    val onRestore: () -> Unit,

    val onDefault: () -> Unit,

    val onOpenEditor: () -> Unit,

    val onPromptChanged: (PromptModel) -> Unit,

    val onFetchPrompts: (String) -> RequestStream<PromptResponse>,

    val onMobTrack: (PromptPageMobParam) -> Unit,

)
