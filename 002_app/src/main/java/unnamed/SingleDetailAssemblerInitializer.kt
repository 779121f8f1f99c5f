/*
 * Registers the single-detail screen's UI pieces on an Assembler: invoking this function object
 * hands each piece to the assembler together with the fragment, through a lambda that builds it.
 * The constructor captures the user, relationship flags, query and session values once, and the
 * lambdas pass them on to the header, info panel and content section.
 */
package unnamed

import app.ui.AssemClass
import app.ui.ChatSessionHandler
import app.ui.Conversation
import app.ui.SwitchHelper
import com.bytedance.assem.arch.core.Assembler
import com.bytedance.assem.arch.view.UISlotAssem
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser

internal class SingleDetailAssemblerInitializer(
    private val fragment: SingleDetailFragment,
    private val user: IMUser,
    private val isFollowing: Boolean,
    private val isMutual: Boolean,
    private val query: String,
    private val lastMessageId: Long?,
    private val isMuted: Boolean,
    private val isPinned: Boolean,
    private val sourceHelper: ChatSessionHandler,
    private val trackingParams: Conversation,
    private val isCompact: Boolean,
    private val dataSource: AssemClass<out UISlotAssem>,
) : (Assembler) -> Unit {
    /**
     * Runs the registrations in a fixed sequence, and each lambda reads the captured constructor
     * values, so every piece built from one invocation shares the same user and flags.
     */
    override fun invoke(assembler: Assembler) {
        assembler.w53(
            fragment,
            {
                UserInfoHeader(
                    user = user,
                    isFollowing = isFollowing,
                    isMutual = isMutual,
                )
            },
        )
        assembler.J53(fragment) { UserChip() }
        assembler.K53(fragment) { FollowingChip() }
        assembler.K53(fragment) { MutualChip() }
        assembler.w53(
            fragment,
            {
                // The panel is the only piece given the mute, pin, compact, session-handler and
                // tracking values.
                DetailInfoPanel(
                    fragment = fragment,
                    user = user,
                    query = query,
                    lastMessageId = lastMessageId,
                    isFollowing = isFollowing,
                    isMutual = isMutual,
                    isMuted = isMuted,
                    isPinned = isPinned,
                    sourceHelper = sourceHelper,
                    trackingParams = trackingParams,
                    isCompact = isCompact,
                )
            },
        )
        assembler.K53(fragment) {
            ContentSection(
                dataSource = dataSource,
                user = user,
                isFollowing = isFollowing,
                isMutual = isMutual,
                query = query,
            )
        }
        assembler.J53(fragment) { SubPageContent(fragment) }
        // The bottom button is registered only while SwitchHelper.isEnabled() returns true at
        // invocation time.
        if (SwitchHelper.isEnabled()) {
            assembler.K53(fragment) { BottomActionButton() }
        }
    }
}
