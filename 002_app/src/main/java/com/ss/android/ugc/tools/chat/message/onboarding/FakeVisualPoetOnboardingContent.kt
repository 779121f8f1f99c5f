/*
 * Message content with a JSON-mapped text and fake id that always reports message type 4065.
 */
package com.ss.android.ugc.tools.chat.message.onboarding

import app.ui.JsonKey
import com.ss.android.ugc.aweme.im.message.content.BaseContent
import com.ss.android.ugc.aweme.im.message.content.FakeMsgContent

data class FakeVisualPoetOnboardingContent(
    @JsonKey(value = "text")
    val text: String = "",

    @JsonKey(value = "fake_id")
    val fakeId: String = "",
) : BaseContent(), FakeMsgContent {
    /**
     * Declared in the body, so it is left out of equals, hashCode and copy.
     */
    val msgTypeId: Int = 4065

    override fun getMsgType(): Int {
        return msgTypeId
    }
}
