/*
 * Adapts a ShortTouchModel into a notification task. The task has a fixed priority of 6, zero
 * duration and cannot be interrupted. Expand, collapse and progress go to the supplied lambdas,
 * and sticker and business type come from the model.
 */
package app.ui

class EnterTipCard(
    val model: ShortTouchModel,
    val expand: () -> Unit,
    val collapse: () -> Unit,
    val updateProgress: (Int) -> Unit,
) : BaseNotifyTask() {
    override fun getDuration(): Long = 0
    override fun onExpand() = expand()
    override fun onCollapse() = collapse()
    override fun getStickerId() = model.getStickerId()

    override fun onProgress(progress: Int) {
        updateProgress(progress)
    }

    override fun getCardType(): CardType = CardType.EFFECT
    override fun getBusinessType() = model.getBusinessType()
    override fun getPriority() = 6
    override fun getBiz() = 0
    override fun getScene() = 0

    override fun getTaskType() = "enter_tip"

    override fun canInterrupt() = false
}
