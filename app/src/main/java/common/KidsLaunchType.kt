package common

/** How the kids home was started. */
enum class KidsLaunchType { WARM }
