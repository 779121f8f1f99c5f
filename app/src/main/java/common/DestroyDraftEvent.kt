package common

/** Posted when the drafts box is closed. */
class DestroyDraftEvent
