/*
 * Attaches a TipLockInfo to lockInfo, built from its gift id, a tip icon and the text. This is
 * skipped when the text is empty or equals the default tip text, or lockInfo is null.
 */
package app.ui

object GiftTipBinder {

    /** 绑定 tip 信息到锁定对象 */
    fun bindTipMessage(lockInfo: GiftItem2?, gift: String) {
        if (gift.isEmpty()) return
        if (gift != AppSettings4.defaultTipText.stringValue() && lockInfo != null) {
            lockInfo.lockInfo = TipLockInfo(
                lockInfo.getGiftId(),
                ResourceUtils.getDrawable(R.drawable.ttlive_gift_board_icon_2068_32_tip),
                gift
            )
        }
    }


}
