package app.ui

/**
 * 合辑选择弹窗的状态实体类
 * @param selectedPlaylistId                  当前选中的列表的id
 * @param selectedPlaylistName                当前选中的列表的name
 * @param selectPlaylistEvent                 选中合辑的事件
 * @param statusViewStatus                    状态view的显示状态
 * @param showDivideLine                      分隔Line的显示状态
 * @param addToPlaylistResult                 添加到列表的结果
 * @param addToPlayListResultMsg              添加到列表的结果msg
 */
data class PlaylistChoosePanelState(
    val selectedPlaylistId: String,
    val selectedPlaylistName: String,
    val selectPlaylistEvent: ValueHolder5<Boolean>,
    val statusViewStatus: ValueHolder5<String>,
    val showDivideLine: Boolean,
    val addToPlaylistResult: ValueHolder5<String>,
    val addToPlayListResultMsg: String,
) : ViewState
