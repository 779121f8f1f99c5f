/*
 * Invites the contacts chosen in a live-event share panel to the event. It reads the selected
 * contacts from the receiver LiveEventContext and turns each uid into a Long. It then parses the
 * event id from the share package extras and passes both to the live-event service, together with
 * two callbacks built around the LiveData argument. Progress is shown first, and no invite is sent
 * if a service is missing or the event id is empty or unparsable.
 */
package app.ui

import androidx.lifecycle.MutableLiveData
import com.bytedance.mt.protector.impl.string2number.CastLongProtector
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.im.common.model.BaseContact
import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact
import com.ss.android.ugc.aweme.live.ILiveOuterService
import com.ss.android.ugc.aweme.liveevent.ILiveEventOuterService
import java.util.ArrayList
import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.AwS425S0200000_29_I1
import kotlin.jvm.internal.AwS71S1300000_29_I1

public class InviteLiveEventUserFunction(o: Any?) : FunctionReferenceBase(1, o, LiveEventContext::class.java, "doInviteLiveEventUser", "doInviteLiveEventUser(Landroidx/lifecycle/MutableLiveData;)V", 0), Function1<Any?, Unit> {
    override fun invoke(p1: Any?): Unit {
        val data = p1 as MutableLiveData<*>
        val liveEventContext = this.receiver as LiveEventContext
        // Progress is shown before any check, so it also appears on the paths that return without
        // calling inviteLiveEventUser.
        ViewSetters.showProgress(liveEventContext.contentView)
        val selectedContacts: List<IMContact> = liveEventContext.components.getSelectedContacts()
        val mapped = ArrayList<Long>(CollectionUtils.capacityFor(selectedContacts, 10))
        for (c in selectedContacts) {
            val uid = (c as BaseContact).getUid()
            val longValue: Long
            // A null, empty or unparsable uid becomes 0L rather than being dropped. For example,
            // uids "12", "" and "x" give [12, 0, 0], so the list keeps one entry per selected
            // contact, in the same order.
            if (uid == null || uid.length == 0) longValue = 0L
            else {
                val parsed = try {
                    CastLongProtector.parseLong(uid)
                } catch (t: Throwable) {
                    null
                }
                longValue = parsed ?: 0L
            }
            mapped.add(longValue)
        }

        // A missing key yields "", which falls through the emptiness check below and skips the
        // invite entirely.
        val eventId: String? = liveEventContext.sharePackage.extras.getString("live_event_id", "")
        val iLiveOuterService: ILiveOuterService? =
            ServiceManager.get().getService(ILiveOuterService::class.java)

        if (iLiveOuterService != null) {
            val iLiveEventOuterService: ILiveEventOuterService? = iLiveOuterService.getLiveEventOuterService()
            if (iLiveEventOuterService != null) {
                val context = liveEventContext.context
                if (eventId != null && eventId.length != 0) {
                    val parsed = try {
                        CastLongProtector.parseLong(eventId)
                    } catch (t: Throwable) {
                        null
                    }
                    if (parsed != null) {
                        // Both callbacks capture the LiveData and the context. The first also
                        // captures the mapped uid list and the raw event id string, so it can
                        // report against exactly what was sent.
                        iLiveEventOuterService.inviteLiveEventUser(
                            context,
                            parsed,
                            mapped,
                            ContextUtils.resolveActivity(liveEventContext.context),
                            AwS71S1300000_29_I1(data, liveEventContext, mapped, eventId, 3),
                            AwS425S0200000_29_I1(data, liveEventContext, 108)
                        )
                    }
                }
            }
        }
        return Unit
    }
}
