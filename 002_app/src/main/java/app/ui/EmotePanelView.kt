/*
 * Shows the guessing-game emotes of the current room in up to two grids and keeps them in step
 * with the room's data channel. setupViews must run first: it looks up the child views, sizes each
 * cell from the screen width, attaches both adapters with binders that call back into this view,
 * registers for game-emote updates and does the first refresh. refreshEmotes refills emoteList
 * from the room, shows the views and tells the panel callback whether any emote is available. Cell
 * touches drive one shared touch handler for a press preview, and clicks pass the emote to the
 * select listener and report a click event.
 */
package app.ui

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.RelativeLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.bytedance.android.live.base.model.emoji.EmoteModel
import com.bytedance.android.livesdk.chatroom.ui.SSGridLayoutManager
import com.bytedance.android.livesdk.dataChannel.GameGuessEmoteUpdateChannel
import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdk.performance.emote.EmotePerformanceTrackerViewModel
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal

import online.lihon.tiktok.R

/**
 * This view serves as the click, long-press and select listener of every EmoteItemBinder created
 * in setupViews.
 */
class EmotePanelView(context: Context, var dataChannel: DataChannel?) : ConstraintLayout(context), 
    EmoteClickListener<EmoteModel>, EmoteLongPressListener, EmoteSelectListener {

    var emojiSelectListener: EmojiSelectListener? = null
    var recyclerView: RecyclerView? = null
    var emoteSelectPanelCallback: EmoteSelectPanelCallback? = null
    var isCompact = false
    var isPanelShown = false
    var performanceTracker: EmotePerformanceTrackerViewModel? = null
    /**
     * Read once at construction; its sign decides whether emotePerformanceTracker uses trackerLazy
     * or the cached performanceTracker field.
     */
    val trackerStrategy = EmoteTrackerConfig.mode

    // a negative strategy creates the tracker lazily
    val trackerLazy = if (trackerStrategy >= 0) null else {
        LazyFactory.create {
            EmotePerformanceTrackerProvider.obtain(context, "live_room_game_guess_emote_input_page")
        }
    }
    
    val guessAdapter = EmoteListAdapter()
    val guessAdapter2 = EmoteListAdapter()
    /**
     * setupViews replaces this with 5 columns in full screen and 10 otherwise.
     */
    var oneLineCount = 5
    val touchHandler = EmoteTouchHandler()
    /**
     * 58dp until setupViews recomputes it from the screen width.
     */
    var itemWidth = ResourceUtils.dp2px(58f).toInt()
    var descriptionView: LiveTextView? = null
    val emoteList = ArrayList<EmoteModel>()
    val emoteList2 = ArrayList<EmoteModel>()
    var recyclerView2: RecyclerView? = null
    var gameEmotesLayout: RelativeLayout? = null
    
    /**
     * With a negative strategy this returns the lazy value; otherwise it obtains the tracker on
     * first access and caches it in performanceTracker, so a null result is simply tried again on
     * the next access.
     */
    private val emotePerformanceTracker: EmotePerformanceTrackerViewModel?
        get() {
            if (trackerStrategy < 0) {
                return trackerLazy?.value
            }
            var model = performanceTracker
            if (model == null) {
                model = EmotePerformanceTrackerProvider.obtain(context, "live_room_game_guess_emote_input_page")
                performanceTracker = model
            }
            return model
        }

    init {
        // The findViewById calls in setupViews depend on this layout being inflated into the view.
        ViewUtils.inflate(R.layout.i18, ViewUtils.layoutInflater(context), this)
    }

    /**
     * If the room, tab, usable emotes or their list is null, emoteList keeps its previous items; a
     * non-null empty list clears it.
     */
    fun refreshEmotes() {
        dataChannel?.Rk0(RoomChannel::class.java)?.let { room ->
            room.let { currentRoom ->
                currentRoom.gameEmotesTab?.let { gameEmotesTab ->
                    gameEmotesTab.usableGuessingEmotes?.let { result ->
                        val emotes = result.getEmoteList()
                        emotes?.let {
                            emoteList.clear()
                            emoteList.addAll(it)
                        }
                    }
                }
            }
            
            // 0 is View.VISIBLE; the layout is shown whenever a room is found, even if no emotes
            // were loaded.
            gameEmotesLayout?.let { 
                ViewUtils.setVisibility(it, 0)
            }
            
            room.gameEmotesTab?.let { gameEmotesTab ->
                gameEmotesTab.gameEmoteConfig?.let { config ->
                    descriptionView?.let { view ->
                        view.text = LiveTextFormatter.format(config.emotesCanNotBeUsedHint)
                    }
                }
            }
        }
        
        // A grid is shown and rebound only when its list has items, so an empty list leaves the
        // earlier visibility and adapter contents unchanged.
        if (emoteList.isNotEmpty()) {
            recyclerView?.let {
                ViewUtils.setViewVisibility(it, 0)
            }
            guessAdapter.items = emoteList
            guessAdapter.notifyDataSetChanged()
        }

        if (emoteList2.isNotEmpty()) {
            recyclerView2?.let {
                ViewUtils.setViewVisibility(it, 0)
            }
            guessAdapter2.items = emoteList2
            guessAdapter2.notifyDataSetChanged()
        }

        // Availability counts only emoteList; the second grid does not affect it.
        emoteSelectPanelCallback?.onEmotesAvailable(emoteList.isNotEmpty())
    }

    fun setupViews(isFullScreen: Boolean) {
        SystemClock.elapsedRealtime()
        isCompact = isFullScreen
        
        // isCompact keeps the same flag so onEmoteTouch can use the matching column count.
        oneLineCount = if (isFullScreen) 5 else 10
        
        recyclerView = findViewById(R.id.v0y)
        recyclerView2 = findViewById(R.id.v0x)
        gameEmotesLayout = findViewById(R.id.urb)
        descriptionView = findViewById(R.id.tv_description)

        // Posted so the panel's width is read after layout; before the first layout pass it would
        // still be 0.
        descriptionView?.let { text ->
            HandlerHook.viewPost(text, Runnable { text.maxWidth = width })
        }

        recyclerView?.setClipToPadding(false)
        recyclerView2?.setClipToPadding(false)

        // Example: a 1080 px screen at density 3 in full screen gives (1080 - 54) / 5 = 205 px per
        // cell, with the remainder dropped by integer division.
        itemWidth = (ResourceUtils.getScreenWidth() - ResourceUtils.dp2px(18f).toInt()) / oneLineCount

        emotePerformanceTracker?.init()

        recyclerView?.let { rv ->
            rv.setAdapter(guessAdapter)
            rv.setLayoutManager(SSGridLayoutManager(rv.context, oneLineCount))
            rv.setHasFixedSize(true)
            // Up to 36 off-screen item views stay bound, so scrolling back does not rebind them.
            rv.setItemViewCacheSize(36)
            
            // The final flag is true for the first grid and false for the second; cell width must
            // be final before the binders are built.
            guessAdapter.register(EmoteModel::class.java, EmoteItemBinder(itemWidth, this, this, this, true))
        }

        recyclerView2?.let { rv ->
            rv.setAdapter(guessAdapter2)
            rv.setLayoutManager(SSGridLayoutManager(rv.context, oneLineCount))
            rv.setHasFixedSize(true)
            rv.setItemViewCacheSize(36)
            
            guessAdapter2.register(EmoteModel::class.java, EmoteItemBinder(itemWidth, this, this, this, false))
        }

        // Each update on GameGuessEmoteUpdateChannel reruns refreshEmotes, registered with this
        // view as owner.
        DataChannelGlobal.LLJJIJI.v53(GameGuessEmoteUpdateChannel::class.java, this) { refreshEmotes() }

        // Initial fill, so the grids show before any update arrives.
        refreshEmotes()
    }

    /**
     * The return value tells whether the last finished press lasted at least 500 ms. DOWN resets
     * pressDuration to 0 and returns false; on UP a 600 ms hold returns true, which consumes the
     * UP so the click is not performed, while a 200 ms tap returns false and clicks.
     */
    override fun onEmoteTouch(view: View, event: MotionEvent, position: Int, emoteModel: EmoteModel): Boolean {
        val handler = touchHandler
        handler.columnCount = if (isCompact) 5 else 10

        return when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                handler.downTime = System.currentTimeMillis()
                handler.pressDuration = 0L
                handler.longPressStartTime = System.currentTimeMillis()
                handler.downX = event.x
                handler.lastX = event.x
                
                event.y
                
                // Drops any preview still pending from an earlier press, so only one delayed
                // preview is queued.
                handler.mainHandler.removeCallbacksAndMessages(null)
                // Shows the preview if the finger is still down after 500 ms; UP or CANCEL removes
                // it first.
                ViewUtils.postDelayed(500L, handler.mainHandler, Runnable {
                    handler.updatePreview(handler.lastX, view, position, emoteModel)
                })
                
                handler.pressDuration >= 500L
            }
            
            MotionEvent.ACTION_MOVE -> {
                // Returns false during moves, since pressDuration stays 0 from DOWN until UP.
                handler.updatePreview(handler.lastX, view, position, emoteModel)
                handler.pressDuration >= 500L
            }
            
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                handler.mainHandler.removeCallbacksAndMessages(null)
                handler.previewPopup?.let { popup ->
                    if (popup.isShowing) {
                        popup.dismiss()
                    }
                }
                // Clears the highlight background of the cell image only when a position was
                // selected.
                if (handler.selectedPosition >= 0) {
                    val image = view.findViewById<View>(R.id.m3w)
                    image?.background = ColorDrawable(android.graphics.Color.TRANSPARENT)
                }
                handler.selectedPosition = -1
                handler.isReleased = true
                handler.longPressStartTime = 0L
                // Example: DOWN at t = 1000 ms and UP at 1700 ms gives 700, so the method returns
                // true.
                handler.pressDuration = System.currentTimeMillis() - handler.downTime
                
                handler.pressDuration >= 500L
            }
            
            else -> handler.pressDuration >= 500L
        }
    }

    /**
     * A null emote or a missing listener does nothing, and then no click event is reported.
     */
    override fun onEmoteClick(emote: EmoteModel?) {
        if (emote != null) {
            emojiSelectListener?.let { listener ->
                listener.onEmojiSelected(emote)

                EventFactory.create("livesdk_emoji_click").apply {
                    withDataChannel(dataChannel)
                    param("comment_panel", "method")
                    // The emote id is sent as a one-element list.
                    param(arrayListOf(emote.emoteId), "emotes_label")
                    report()
                }
            }
        }
    }

    fun setOnEmojiSelectListener(listener: EmojiSelectListener?) {
        emojiSelectListener = listener
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Goes through the same global channel object and owner as the registration in setupViews.
        DataChannelGlobal.LLJJIJI.s53(this)
    }
}
