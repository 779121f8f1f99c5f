/*
 * Notice card for business chats that opens a schema link taken from a server notice's extras.
 * checkPrecondition requires a non-empty schema, except in debug mode. execute routes the schema
 * through SchemaRouter and calls finish() whenever required data is missing. After a successful
 * route it passes the notice code to the current notice view model.
 */
package app.ui

import com.ss.android.ugc.aweme.im.prompts.api.chatnotice.flow.base.viewmodel.ICommonChatNoticeViewModel

class SchemaNoticeTask(val params: CardHost) :
    BaseCard<CardContext2>(params) {

    /**
     * Created once per card and returned on every access to processor.
     */
    val processorImpl = ProcessorImpl(ProcessorDeps())

    override val enabled: Boolean
        get() = true
    override val noticeTypes = setOf(NoticeType.B2C_DISCLAIMER_POPUP)
    override val scenes = setOf(ChatMode.BUSINESS)

    override val processor: CardLayout4
        get() = processorImpl

    override suspend fun checkPrecondition(ctx: CardContext2): EligibilityResult {
        // Debug mode skips every check, so execute may still end early through finish().
        if (ctx.env.isDebugMode()) return EligibleResult
        if (ctx !is NoticeTask) return IneligibleResult("not a server notice task")
        if (ctx.message.msgContent.extras["schema"].isNullOrEmpty()) {
            return IneligibleResult("schema is empty")
        }
        return EligibleResult
    }

    override suspend fun execute(ctx: CardContext2) {
        val task = ctx as? NoticeTask ?: return finish()
        val schema = task.message.msgContent.extras["schema"] ?: return finish()
        val context = params.context ?: return finish()
        params.sessionInfo.singleChatFromUser
        val info = params.sessionInfo

        // finish is handed to the router as a callback. Only a true result leads to the notice
        // code being forwarded.
        val result = SchemaRouter.route(context, schema, info, "enter_chat") { finish() }
        if (result) {
            val noticeCode = task.message.noticeCode
            if (noticeCode != null) {
                handleTelBackUser(noticeCode)
            }
        }
    }

    /** Schema 跳转成功后通知当前 notice 的 ViewModel */
    private fun handleTelBackUser(noticeCode: String) {
        // If the live data holds null, onTextChanged is not called.
        val liveData = params.noticeState.liveData()
        val viewModel = liveData.value as ICommonChatNoticeViewModel?
        viewModel?.onTextChanged(noticeCode)
    }
}
