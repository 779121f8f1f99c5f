/*
 * Card configuration that takes its title text and click handling from the given
 * AddContentLabelComponent, with a fixed priority of zero.
 */
package app.ui

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.AwS539S0100000_36_I1

class AddContentLabelItem(component: AddContentLabelComponent) :
	BaseCardConfig() {
	override var title: Function0<String> = AwS539S0100000_36_I1(component, 409)

	override val label: BubbleClickListener = AddContentLabelClickListener(component)

	override val priority: Int
		get() = 0
}
