package app.ui

import java.io.File
import java.io.FilenameFilter

/** Accepts every file name except the excluded one. */
class NameExclusionFilter(private val excludedName: String) : FilenameFilter {
    /**
     * The comparison is exact and case-sensitive; a null name is accepted.
     */
    override fun accept(dir: File?, name: String?): Boolean = name != excludedName
}
