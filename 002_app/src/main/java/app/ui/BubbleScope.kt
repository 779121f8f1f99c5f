/*
 * Bundles the helpers and lazily built views for one bubble. Each helper is given this scope, so
 * the touch handler, layout helper, animator and presenter reach one another and the shared views
 * through it. The bubble, avatar and optional menu views are created on first access. The feature
 * flag is read once, when the scope is constructed.
 */
package app.ui

import android.content.Context
import android.view.View
import android.widget.ImageView

class BubbleScope(
    context: Context,
    val host: BubbleHost
) {
    /**
     * Read once here, so a later change to the flag does not affect whether this scope has a menu
     * view.
     */
    val featureFlag: Int = FeatureFlags52.value
    var callback: BubbleCallback? = null
    val touchHandler: BubbleTouchHandler = BubbleTouchHandler(this)
    val layoutHelper: BubbleLayoutHelper2 = BubbleLayoutHelper2(this)
    val animator: BubbleAnimator = BubbleAnimator(this)
    val presenter: BubblePresenter = BubblePresenter(this)
    val bubbleView: LazyValue<ThoughtBubbleView> = LazyFactory.create {
        // The bubble starts invisible with no translation, so it stays hidden until other code
        // positions it and shows it.
        ThoughtBubbleViews.createBubbleView(context, true) { bubble ->
            bubble.translationX = 0f
            bubble.translationY = 0f
            bubble.visibility = View.INVISIBLE
            ViewUtils2.prepareView(bubble)
        }
    }
    val avatarView: LazyValue<ImageView> = LazyFactory.create {
        // Each avatar view is passed to ViewNotifier.notifyCreated as soon as it is built.
        BubbleViews.createAvatarView(context).also(ViewNotifier::notifyCreated)
    }
    // The menu list is only built when the flag is negative
    val menuView: LazyValue<BubbleMenuListView>? = if (featureFlag < 0) LazyFactory.create {
        BubbleMenuListView(context, this)
    } else null
}
