package app.ui

import lambdas.ViewClickListener
import lambdas.ViewPostRunnable
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.commercialize.chatagent.api.ICommerceAgentRequestService
import com.ss.android.ugc.aweme.commercialize.chatagent.msg.base.internal.net.MessageRemote
import com.ss.android.ugc.aweme.commercialize.model.AiAgentConfig
import com.ss.android.ugc.aweme.commercialize.model.AnoleComponentModel
import com.ss.android.ugc.aweme.commercialize.router.api.ICRouterManager
import com.ss.android.ugc.aweme.commercialize.router.api.model.CRouterCoreModel
import com.ss.android.ugc.aweme.commercialize.router.api.model.CRouterWebModel
import com.ss.android.ugc.aweme.commercialize.routeradapter.api.openapi.invoke.ICRouterModelTransform
import com.ss.android.ugc.aweme.component.searchcomponent.agent.SearchAgentHintsCell
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.model.SearchAdAIAgentModel
import kotlin.jvm.internal.AFwS207S0000000_33_I1
import kotlin.jvm.internal.AwS111S1100000_15_I1
import kotlin.jvm.internal.AwS159S1100000_33_I1
import kotlin.jvm.internal.AwS398S0200000_33_I1
import kotlin.jvm.internal.AwS598S0100000_33_I1
import kotlin.text.b0
import online.lihon.tiktok.R
import androidx.recyclerview.widget.LinearLayoutManager as LayoutManagerAlias

/** 搜索 AI agent 引导词组件 */
class AiAgentHintsHolder(
    model: AnoleComponentModel,
    componentData: AdComponentData,
    host: ComponentHost2,
    context: Context,
    val listener: AgentEventListener,
) : AnoleComponent2(model, componentData, host, context) {
    val adModel: SearchAdAIAgentModel? = runCatching {
        JsonParser2.fromJson(JsonParser2.toJson(model.data), SearchAdAIAgentModel::class.java)
    }.onSuccess {
        // 日志文本只拼接，不输出
        "${model.type}: parse success"
    }.onFailure {
        "${model.type}: parse failed, reason = ${it.message}"
    }.getOrNull()
    var hintsType: Int = 2
    var hintsList: PowerListView? = null
    var avatar: AvatarView2? = null
    var titleView: TuxTextView? = null
    var moreView: View? = null
    var iconContainer: FrameLayout? = null
    var aweme: Aweme? = null
    val scope = CoroutineScopeFactory.createDefault()

    override fun bind(root: ViewGroup, callback: ComponentCallback) {
        super.bind(root, callback)

        val queryParams = adModel?.queryParams
        val gson = JsonParser2.gson()
        val extraInfo = GsonProtectorUtils.toJson(
            gson, MessageRemote.ExtraInfo(
                adModel?.botConfig?.extra,
            )
        )
        pluggableSpi(ICommerceAgentRequestService::class.java)?.requestData(
            AgentResponseCallback5627(this),
            queryParams,
            extraInfo,
            1,
        )

        val source = activityDelegate.source
        aweme = if (source is Aweme) source else null
        val inflated = when (adModel?.layoutType) {
            1 -> {
                LayoutInflaterUtils.inflate(context, R.layout.q7, availableWidth, false)
            }
            else -> {
                LayoutInflaterUtils.inflate(context, R.layout.q8, availableWidth, false)
            }
        }
        view = inflated

        titleView = inflated.findViewById(R.id.title)
        avatar = view?.findViewById(R.id.blf)
        hintsList = view?.findViewById(R.id.k8g)
        moreView = view?.findViewById(R.id.x02)
        iconContainer = view?.findViewById(R.id.k8h)

        when (adModel?.layoutType) {
            1 -> {
                titleView?.let { ViewHelpers.setTextViewVisibility(it, 0) }
                titleView?.text = adModel?.title
                titleView?.let { ViewHelpers.setTextClickListener(it, ViewClickListener(this, 126)) }
                titleView?.setOnLongClickListener(ComponentLongClickListener(this, 18))
                avatar?.let { ViewHelpers.setAvatarVisibility(it, 8) }
            }
            2 -> {
                titleView?.let { ViewHelpers.setTextViewVisibility(it, 0) }
                titleView?.text = adModel?.title
                titleView?.let { ViewHelpers.setTextClickListener(it, ViewClickListener(this, 127)) }
                titleView?.setOnLongClickListener(ComponentLongClickListener(this, 19))

                moreView?.let { ViewHelpers.setViewVisibility(0, it) }
                moreView?.setOnLongClickListener(ComponentLongClickListener(this, 20))

                if (StringUtils6.isNotEmpty(adModel?.icon)) {
                    val request = UrlLoader.load(adModel?.icon.toString())
                    request.into(avatar)
                    ViewHelpers.show(request)
                    avatar?.let { ViewHelpers.setAvatarVisibility(it, 0) }
                    avatar?.let { ViewHelpers.setAvatarClickListener(it, ViewClickListener(this, 128)) }
                    avatar?.setOnLongClickListener(ComponentLongClickListener(this, 21))
                }
            }
        }

        hintsList?.registerCell(SearchAgentHintsCell::class.java)
        hintsList?.layoutManager = LayoutManagerAlias(
            /* context = */ context,
            /* orientation = */ LinearLayoutManager.HORIZONTAL,
            /* reverseLayout = */ false,
        )

        hintsList?.addItemDecoration(SpaceItemDecoration4(DimenUtils.scale(DpConverter.dp(6))))
    }

    override fun onDetach() {
        super.onDetach()
        CoroutineScopeFactory.cancel(scope, null)
    }

    override fun isReady(): ComponentReadyState {
        return ComponentReadyState(true, null)
    }

    /** 通过路由打开落地页 */
    fun openAgentSearch(question: String, queryParams: String?) {
        val resultCallback = AFwS207S0000000_33_I1.`get$arr$`(434)
        val extra = AdEntranceInfo(
            null,
            "ai_agent_search_hints",
            null,
            question,
            "draw_ad",
            95,
            null,
            null,
            965,
        )
        val webModel = CRouterWebModel(
            activityDelegate.adData.webUrl,
            activityDelegate.adData.webTitle,
            false,
            false,
            0,
            null,
        )
        val coreModel = CRouterCoreModel(null, 0, null, webModel, null, null, null)
        val agentConfig = AiAgentConfig(
            queryParams != null,
            queryParams,
            adModel?.botConfig,
        )
        val forwardRequest = RequestCallbackHolder()
        forwardRequest.callback = HintsBoolCallbackC(resultCallback)
        val preRequest = RequestCallbackHolder()
        preRequest.callback = HintsBoolCallbackD(resultCallback)
        val requestInfo = RequestInfo3(preRequest, forwardRequest, null, agentConfig, null, null, 476)
        val routerModel = RequestConfig14(coreModel, requestInfo, 4)
        val manager = pluggableSpi(ICRouterManager::class.java)
        if (manager != null) {
            val params = RouterParams(
                context,
                aweme?.aid ?: "",
                aweme,
                aweme?.let { AwemeAdUtils.getRawAd(it) },
                pluggableSpi(ICRouterModelTransform::class.java)?.convert(aweme?.awemeRawAd),
            )
            manager.open(params, extra, routerModel, true)?.start()
        }
    }

    /** 设置引导词 */
    fun showHints(questions: List<String>) {
        val messageProvider = AwS398S0200000_33_I1(this, questions, 100)
        val showReporter = AwS598S0100000_33_I1(this, 136)
        hintsList?.state?.setItems(
            questions.map {
                HintItem2(
                    it,
                    AwS159S1100000_33_I1(it, messageProvider, 2),
                    AwS111S1100000_15_I1(showReporter, it, 11),
                )
            },
            null,
        )
    }

    /** 展示曝光 */
    fun reportHintsShown(questions: String) {
        view?.let { HandlerHook.viewPost(it, ViewPostRunnable(this, 61)) }
        val event = EventBuilderFactory.create("result_ad", "othershow", activityDelegate.adData)
        event.stringParam("ai_agent_question_hints", "refer")
        event.param(hintsType, "hints_type")
        event.param(b0.LJJLI("[", "]", questions), "questions")
        event.send()
    }

    /** 点击上报 */
    fun reportHintClick(index: Int?, refer: String, questionContent: String?) {
        val event = EventBuilderFactory.create("result_ad", "click", activityDelegate.adData)
        event.stringParam(refer, "refer")
        event.param(hintsType, "hints_type")
        event.param(index, "index")
        event.param(questionContent, "question_content")
        event.send()
    }
}
