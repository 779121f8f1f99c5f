/*
 * Holds the finished results and the confetti action to run once the poster image loads.
 */
package app.ui

import com.ss.android.ugc.aweme.im.message.template.component.interactive.task.aigroupshot.AIGroupShotResultComponent

data class FinishStyleData(val results: List<AIGroupShotResultComponent>, val playPhotoswapConfetti: () -> Unit) : CardStyleData {
}
