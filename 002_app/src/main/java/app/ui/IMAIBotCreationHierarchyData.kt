/*
 * Creation page parameters; the optional tracking values default to null.
 */
package app.ui

data class IMAIBotCreationHierarchyData(
    val etParam: IMAIBotCreationETParam? = null
) : AddYoursDetailParams
