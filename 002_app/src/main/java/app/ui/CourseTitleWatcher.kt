/*
 * Each title edit stores whether the text is now empty in the manage view model, and marks the
 * title as changed only while the assem is editing.
 */
package app.ui

import android.text.Editable
import com.ss.android.ugc.aweme.pcs.course.managementpage.ui.PcsCourseInfoEditAssem

class CourseTitleWatcher(val assem: PcsCourseInfoEditAssem) : CourseTextWatcherBase() {
    override fun afterTextChanged(s: Editable) {
        s.toString()
        val vm = assem.getManageVM()
        val isEmpty = s.length == 0
        vm.setState { copy(isNameEmpty = isEmpty) }

        if (assem.isEditing) {
            assem.getManageVM().markTitleChanged(true)
        }
    }
}
