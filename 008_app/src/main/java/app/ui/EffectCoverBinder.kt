/*
 * Looks up the effect whose resource id matches the given one in the owner's loaded style list
 * and, when found, loads its cover into the panel with an 8-unit rounded placeholder and corner
 * transform, then shows its name. Nothing happens unless the source state is a successful style
 * list, the id is non-empty and a match exists.
 */
package app.ui

/**
 * Shows the cover image and name of the effect with the given resource id.
 */
class EffectCoverBinder(private val `owner`: PresetViewModel) : Function1<String?, Unit> {
  override fun invoke(resourceId: String?) {
      if ((`owner`.stateHolder().value as ComponentState).sourceState is StyleListSuccess) {
        if (!resourceId.isNullOrEmpty() && (`owner`.stateHolder().value as ComponentState).sourceState is StyleListSuccess) {
          val state = (`owner`.stateHolder().value as ComponentState).sourceState
          val effects = (state as? StyleListSuccess)?.effects ?: emptyList()
          val prefix = (state as? StyleListSuccess)?.urlPrefix ?: ""
          val effect = effects.firstOrNull { it.resourceId == resourceId }
          if (effect != null) {
            // Without panel views there is nothing to bind, so the whole call stops here.
            val context = `owner`.panelViews ?: return
            val cover = effect.getStringExtra("cover_ui")
            // Prefer the dedicated cover, fall back to the first icon url.
            val coverUrl = if (!cover.isNullOrEmpty()) {
              prefix + cover
            } else {
              // When the icon list yields no first entry, the url becomes an empty string.
              ListUtils.first(effect.iconUrl.getUrlList()) as String? ?: ""
            }
            coverUrl.url().let { builder ->
              builder.getLifecycle(context.requestScope)
              builder.placeholder(BackgroundBuilder().apply {
                cornerSize = 8.toPx()
                color = R.attr.uiXedit1Loading
              }.build(`owner`.contextLazy.value))
              builder.transform = CornerTransform(ImageOptions().apply { cornerRadius = 8.toPx() })
              builder.display()
            }
            context.nameView.text = effect.name
          }
        }
      }
  }
}
