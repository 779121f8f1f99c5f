package app.ui

/** How a pager's items are shown: their type and whether they can be swiped by hand. */
class ViewItemConfig {
    var type = 0
    var enabled = true
}
