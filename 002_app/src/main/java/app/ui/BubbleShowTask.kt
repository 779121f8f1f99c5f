/*
 * Reacts to a guide bubble appearing: sets the shared AsyncContext.shown flag, tells the
 * controller, appends the bubble's gift id to one of two persisted id lists, and reports the show
 * to BubbleTracker.
 */
package app.ui

class BubbleShowTask(
    val controller: GiftController,
    val bubbleInfo: GuideBubbleInfo,
    val bubbleData: GuideBubbleData
) : GuideBubbleListener {
    override fun onShow() {
        AsyncContext.shown = true
        controller.onBubbleShown(bubbleInfo)
        val id = bubbleData.id
        // The level-up invite bubble is never recorded; gameplay gift bubbles and all other
        // bubbles go to separate lists.
        if (id != "privilege_level_up_blast_invite_bubble") {
            val pref =
                if (id == "privilege_gameplay_gift_bubble") {
                    AppSettings4.gameplayBubbleIds
                } else {
                    AppSettings4.otherBubbleIds
                }
            val ids = pref.get() as ArrayList<Long>? ?: ArrayList()
            ids.add(bubbleData.giftId)
            pref.set(ids)
        }
        BubbleTracker.reportShow(
            bubbleData.guideType,
            bubbleData.giftId.toString(),
            controller.getRoom(),
            bubbleData.text.toString(),
            ""
        )
    }
}
