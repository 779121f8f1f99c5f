/*
 * Picks a chat message for the inline insert and, if one is found, runs AvatarDuoInlineInsertJob
 * on the main dispatcher, all inside a profiling section. With no selected uuid it takes the first
 * inline candidate; otherwise it takes the last candidate whose uuid matches.
 */
package app.ui

import com.ss.android.ugc.aweme.im.sticker.df.avatarduo.AvatarDuoAssem
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TRYINSERTINLINETASK(val assem: AvatarDuoAssem, val bags: List<ChatMessage2>) {

    public suspend fun execute() {
        CpuMaxTask.beginSection("AvatarDuoAssem@485c.tryInsertInline\$1")
        val s = assem.inlineParams.getSelectedUuid()
        val target = Ref.ObjectRef<ChatMessage2?>()
        val iterator = bags.iterator()
        while (iterator.hasNext()) {
            val bag = iterator.next()
            // With an empty uuid the first candidate wins; for example, candidates A then B give
            // A.
            if (s.length == 0 && target.element == null) {
                if (AvatarDuoAssem.isInlineCandidate(bag)) target.element = bag
            }
            if (s.length > 0 && bag.uuid == s) {
                if (AvatarDuoAssem.isInlineCandidate(bag)) target.element = bag
            }
        }
        if (target.element != null) {
            withContext(Dispatchers.Main) {
                AvatarDuoInlineInsertJob(assem, target).execute()
            }
        }
        CpuMaxTask.endSection("AvatarDuoAssem@485c.tryInsertInline\$1")
    }
}
