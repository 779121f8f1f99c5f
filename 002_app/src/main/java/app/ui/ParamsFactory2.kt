/*
 * Builds DisplayParams from a ParamsSource. The open state is read at once, while each size and
 * scale query is wrapped in a lambda for LazyFactory, so those source calls are not made here.
 */
package app.ui

class ParamsFactory2(val source: ParamsSource) {
  fun createParams(): DisplayParams {
    val realIsOpen = source.isOpen()
    val ssWidth = LazyFactory.create { source.ssWidth() }
    val ssHeight = LazyFactory.create { source.ssHeight() }
    val realWidth = LazyFactory.create { source.realWidth() }
    val realHeight = LazyFactory.create { source.realHeight() }
    val scale = LazyFactory.create { source.scale() }
    return DisplayParams(realIsOpen, ssWidth, ssHeight, realWidth, realHeight, scale)
  }
}
