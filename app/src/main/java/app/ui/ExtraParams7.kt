package app.ui

/** The further settings of a request's config; nothing reads them. */
class ExtraParams7
