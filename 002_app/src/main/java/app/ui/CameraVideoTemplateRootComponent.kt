/*
 * Root component of the video template scene: it blocks swipe-back, chooses on exit between
 * leaving the scene and just hiding the player component, and releases the scene on destroy.
 */
package app.ui

import org.greenrobot.eventbus.EventBus

class CameraVideoTemplateRootComponent(
    private val owner: SceneHolder,
) : RootComponentApi {

    override fun canSwipeBack() = false

    /**
     * Exits and returns false only when the exit check applies, no segments are recorded, and the
     * component is not both showing and keep-open. Otherwise it hides the component and returns
     * true.
     */
    override fun tryExit(): Boolean {
        if (!ShortVideoUtils.shouldSkipExitCheck(owner.getShortVideoContext()) &&
            owner.getShortVideoContext().getRecordedSegments().isEmpty()) {
            if (owner.component?.isComponentShowing() != true
                || owner.component?.isKeepOpen() != true) {
                owner.stateHolder().resetState()
                val selectedIdx = owner.stateHolder().getSelectedIndex()
                EventBus.getDefault().post(
                        ShortVideoStateEvent(owner.stateHolder().getTemplateId(), selectedIdx, false)
                            )
                owner.exitScene()
                return false
            }
        }
        owner.execute { owner.component?.hideIfShowing() }
        return true
    }

    override fun destroy() {
        Logger.info(LogTags.RECORD, "CameraVideoTemplaRootComponent destroy")
        owner.releaseScene()
    }

    override fun consumeEvent(s: String?) = false
}
