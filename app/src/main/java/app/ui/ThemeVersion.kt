package app.ui

/** The versions of the app's look; each may bring a theme overlay. */
enum class ThemeVersion { V1, V2 }
