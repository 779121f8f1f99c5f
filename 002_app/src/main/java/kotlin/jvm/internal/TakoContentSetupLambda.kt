/*
 * Holds two setup steps for a TakoContentAssem, selected by switch. Code 0 wires the assem's
 * view-model subscriptions, RecyclerView listeners, list monitoring and sampled session recording.
 * It also creates a ChatScrollTracker whose last argument is a code-1 instance carrying the same
 * field2. Code 1 attaches the bot UI listener once, and only when field2 is true and a bot UI
 * update is pending. Any other code returns null.
 */
package kotlin.jvm.internal

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.listeners.TakoScrollListener
import app.listeners.TakoTouchListener
import app.ui.AbilityLocator
import app.ui.BotSignal
import app.ui.ChatScrollTracker
import app.ui.ConversationSignal
import app.ui.DraftSignal
import app.ui.HardwareAccelGate
import app.ui.LambdaBase
import app.ui.LocateExperiment
import app.ui.MainScheduler
import app.ui.MessageCountSignal
import app.ui.MessageInputSignal
import app.ui.MessageSyncSignal
import app.ui.PanelSignal
import app.ui.RandomSource
import app.ui.ReadSignal
import app.ui.SampleRateConfig2
import app.ui.ScanFeatureGate
import app.ui.ScrollSignal
import app.ui.SessionRecorder
import app.ui.SubscribeConfig2
import app.ui.SubscribeHelper
import app.ui.TakoListMonitor
import app.ui.TakoSignalType
import app.ui.UnreadSignal
import com.ss.android.ugc.aweme.tako.signal.ITakoContextAbility
import com.ss.android.ugc.aweme.tako.ui.TakoContentAssem
import java.lang.ref.Reference
import java.lang.ref.WeakReference

class TakoContentSetupLambda(
    private val field1: TakoContentAssem,
    private var field2: Boolean,
    private val switch: Int
) : LambdaBase(0), kotlin.jvm.functions.Function0<kotlin.Any?> {

    override fun invoke(): Any? {
        when (switch) {
            0 -> {
                // Subscriptions come first, and each subscriber is a small lambda bound to the
                // assem. The DraftSignal one passes a config with force set.
                SubscribeHelper.subscribe(field1, field1.getMessageViewModel(), MessageCountSignal.INSTANCE, null, TakoSubscriberLambda(field1, 112), 6)
                SubscribeHelper.subscribe(field1, field1.getMessageViewModel(), DraftSignal.INSTANCE, SubscribeConfig2().apply { force = true }, TakoSubscriberLambda(field1, 113), 4)
                field1.getMessageViewModel().selectSubscribe(ConversationSignal.INSTANCE, MainScheduler.get(),
                    subscriber = TakoContentLambda(TakoContentLambda(field1, 341), 444))
                field1.getMessageViewModel().selectSubscribe(BotSignal.INSTANCE,
                    subscriber = WrappedSubscriberLambda(TakoContentLambda(field1, 343), 551))
                val view: View? = field1.recyclerView
                // The touch listener is set only when the assem has a RecyclerView.
                view?.setOnTouchListener(TakoTouchListener(field1, 13))
                // The locate listener is added only under the experiment, and the feature listener
                // is added when either gate is on. Each call of this branch adds each listener at
                // most once.
                if (LocateExperiment.isEnabled()) {
                    field1.recyclerView?.addOnScrollListener(field1.locateScrollListener)
                }
                if (HardwareAccelGate.isEnabled() || ScanFeatureGate.isEnabled()) {
                    field1.recyclerView?.addOnScrollListener(field1.featureScrollListener)
                }
                field1.getFragmentVM3().selectSubscribe(ReadSignal.INSTANCE,
                    subscriber = ForwardingLambda(TakoContentLambda(field1, 347), 1060))
                field1.getFragmentVM3().selectSubscribe(PanelSignal.INSTANCE,
                    subscriber = TakoContentLambda(TakoContentLambda(field1, 351), 828))
                field1.getFragmentVM3().selectSubscribe(TakoSignalType.INSTANCE,
                    subscriber = TakoContentLambda(TakoContentLambda(field1, 352), 832))
                field1.getFragmentVM3().selectSubscribe(UnreadSignal.INSTANCE,
                    subscriber = TakoContentLambda(TakoContentLambda(field1, 353), 829))
                field1.getMessageAbility()?.listenForAck(TakoContentLambda(field1, 354))
                field1.getFragmentVM3().selectSubscribe(ScrollSignal.INSTANCE,
                    subscriber = TakoContentLambda(TakoContentLambda(field1, 356), 837))
                // field2 decides whether checked-state observation is set up.
                if (field2) {
                    field1.getFragmentVM3().observeChecked(TakoContentLambda(field1, 357))
                }
                val recyclerView: RecyclerView? = field1.recyclerView
                if (recyclerView != null) {
                    // Start monitoring again only when a different list is attached.
                    val reference: Reference<*>? = TakoListMonitor.attachedView
                    // The comparison is by identity. If the weak reference was cleared, get()
                    // returns null and differs from the list, so monitoring restarts: the reported
                    // set and flag are reset and a fresh scroll listener is added.
                    if (reference == null || reference.get() !== recyclerView) {
                        TakoListMonitor.reportedItems.clear()
                        TakoListMonitor.reported = false
                        recyclerView.addOnScrollListener(TakoScrollListener(2))
                        TakoListMonitor.attachedView = WeakReference(recyclerView)
                    }
                }
                // nextInt(100) yields 0 to 99, so a sample rate of 10 passes for values 0 to 9,
                // about one setup in ten. A rate of 0 never attaches a recorder and 100 always
                // does, provided a RecyclerView exists.
                if (RandomSource.Default.nextInt(100) < (SampleRateConfig2.sampleRate.value as Number).toInt() && recyclerView != null) {
                    SessionRecorder.create("Tako", false).attach(recyclerView)
                }
                // The message tracker lives on TakoListMonitor and is created only by the first
                // setup that finds it null.
                if (TakoListMonitor.messageTracker == null) {
                    TakoListMonitor.messageTracker = SessionRecorder.create("Tako_Message", false)
                }
                // The tracker receives the context ability found in the assem's scope, the list
                // and two callbacks. The second callback is the code-1 branch below.
                field1.scrollTracker = ChatScrollTracker(
                    AbilityLocator.getAbility(AbilityLocator.scopeOf(field1), ITakoContextAbility::class.java, null),
                    field1.recyclerView,
                    ContextLambda(field1, 1052),
                    TakoContentSetupLambda(field1, field2, 1)
                )
                SubscribeHelper.subscribe(field1, field1.getFragmentVM3(), MessageInputSignal.INSTANCE, null, TakoSubscriberLambda(field1, 114), 6)
                // Code 0 returns whatever the final subscribe call returns.
                return SubscribeHelper.subscribe(field1, field1.getFragmentVM3(), MessageSyncSignal.INSTANCE, null, TakoSubscriberLambda(field1, 111), 6)
            }
            1 -> {
                // The flag is cleared before the listener is set, so the listener is installed
                // only once. If getAiBotAbility returns null, the pending flag is still consumed.
                if (field2 && field1.pendingBotUiUpdate) {
                    field1.pendingBotUiUpdate = false
                    val ciu = field1
                    val aiBotAbility = ciu.getAiBotAbility()
                    if (aiBotAbility != null) {
                        aiBotAbility.setUiListener(ciu.botUiListener)
                    }
                }
                return kotlin.Unit
            }
        }
        return null
    }
}
