/*
 * Matches only the exact, case-sensitive source system_launch, and null gives false.
 */
package app.ui

class SystemLaunchMatcher : LaunchSourceMatcher {
    override fun matchesSystemLaunch(source: String?): Boolean = source == "system_launch"
}
