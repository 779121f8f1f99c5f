/*
 * Fragment that shows the AI chat prompts as a horizontal list and shows the bottom line only
 * while the state says the bar is visible. It reports each prompt once, the first time it is on
 * screen, by calling that prompt's onClick. onCreateView_2 inflates the layout and starts two
 * timers. onViewCreated then sets up the list, and onResume ends the boot timer. After each render
 * and after each scroll, reportVisibleItems runs again, and the shared reportedPrompts set keeps
 * repeats out.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.tools.chat.input.scene.ActionBarCell
import online.lihon.tiktok.R

class AiChatActionBarView : BaseFragment<ActionBarState, ActionBarExtras>() {
    /**
     * Looked up on first use and cached after that, so it must not be read before the fragment's
     * view exists.
     */
    private val recyclerView = lazy { view.findViewById<PowerListView>(R.id.prompt_list) }
    private val bottomView = lazy { view.findViewById<View>(R.id.bottom_healing_line_view) }

    fun getRecyclerView(): PowerListView {
        return recyclerView.value
    }

    override fun render() {
        bottomView.value.setVisibility(if (stateHolder().state.visible) View.VISIBLE else View.GONE)
        postRender {
            reportVisibleItems()
        }
    }

    /**
     * Holds the promptIds already reported; a promptId that is already in the set is skipped, so
     * each prompt fires at most once for this fragment instance.
     */
    private val reportedPrompts = mutableSetOf<String>()
    /**
     * Walks every visible position from first to last inclusive; for example, first=1 and last=3
     * checks positions 1, 2 and 3. Layout managers that are not a LinearLayoutManager report
     * nothing.
     */
    fun reportVisibleItems() {
        val lm = getRecyclerView().layoutManager
        if (lm is LinearLayoutManager){
            lm.apply {
                var firstVisible = findFirstVisibleItemPosition()
                val lastVisible = findLastVisibleItemPosition()
                // NO_POSITION means nothing is laid out, such as an empty list, so there is
                // nothing to report.
                if (firstVisible == RecyclerView.NO_POSITION) return
                while (firstVisible <= lastVisible) {
                    val item = getRecyclerView().state?.getItem(firstVisible)
                    if (item is ActionBarPrompt) {
                        val prompt: ActionBarPrompt? = item as? ActionBarPrompt
                        if (prompt != null) {
                            // add returns true only when the id was not already present, which
                            // gates the single onClick call.
                            val validItem = reportedPrompts.add(prompt.promptId)
                            if (validItem) {
                                prompt.onClick.invoke()
                            }
                        }
                    }
                    firstVisible += 1
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Ends the boot timer that onCreateView_2 started, so it measures the time from view
        // creation to resume.
        ChatPreviewTracker.end("ai_chat_action_bar_boot_duration")
    }

    override fun onViewCreated(v: View, bundle: Bundle?) {
        super.onViewCreated(v, bundle)
        getRecyclerView().apply {
            setLifecycleOwner(this@AiChatActionBarView)
            addItemDecoration(ActionBarDecoration.decoration)
            // Horizontal and not reversed, so position 0 is the leftmost prompt.
            layoutManager =
                LinearLayoutManager(
                    context,
                    LinearLayoutManager.HORIZONTAL,
                    false
                )
            registerCell(ActionBarCell::class.java)
            // Scrolling brings new prompts into view, so the visible range is checked again on
            // each scroll.
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    reportVisibleItems()
                }
            })
            // FPS tracking for this list is turned on and recorded under this name.
            val config = PowerListConfig()
            config.fpsName = "ai_chat_actionbar_fps"
            config.enableFps = true
            listConfig = config
        }
    }

    override fun onCreateView_2(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ViewGroup {
        ChatPreviewTracker.start("ai_chat_action_bar_boot_duration")
        // Only the boot timer is ended in this class; this ready timer is just started here.
        ChatPreviewTracker.start("ai_chat_action_bar_ready_duration")
        return inflater.inflate(R.layout.bhc, container, false) as ViewGroup
    }
}
