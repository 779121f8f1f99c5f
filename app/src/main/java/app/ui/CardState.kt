package app.ui

/** The My music card pager's selected page. */
class CardState(val selectedPage: Int = 0)
