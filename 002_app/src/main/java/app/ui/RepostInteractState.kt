/*
 * Immutable state for a repost panel: paged list, title, button, height, scroll position, and a
 * close flag and toast text wrapped in ValueHolder.
 */
package app.ui

data class RepostInteractState(
    override val listState: PagedListState<ListItem> = PagedListState(),
    val titleState: TitleState = TitleState(),
    val buttonState: ButtonState = ButtonState(),
    val closePanel: ValueHolder<Boolean> = ValueHolder(false),
    val panelHeight: Int = 0,
    val toastString: ValueHolder<String> = ValueHolder(""),
    val scrollToPosition: Int = 0
): ListStateHolder<RepostInteractState, ListItem>
