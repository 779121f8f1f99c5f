/*
 * Makes `recordlayout.RecordLayoutConfig` usable in package Y under the same name.
 */
package Y

import recordlayout.RecordLayoutConfig as ImportedRecordLayoutConfig

internal typealias RecordLayoutConfig = ImportedRecordLayoutConfig
