package common

/** Posted when the drafts box is opened. */
class ClickDraftEvent
