/*
 * Holds a lambda that supplies the list presenter on demand.
 */
package app.ui

class SceneProvider2(val sceneProvider: () -> EffectListPresenter)
