/*
 * Runs the state's page-back callback first, then opens the home page.
 */
package app.ui

suspend fun onClickConfirm(scene: I2VMagicTaskLoadingScene) {
    val state = scene.getSceneState() as I2VMagicTaskState
    state.i2vPageBackFun.invoke()
    scene.openHomePage()
}
