package app.ui;

// 定义SubtitleAssem接口
public interface SubtitleAssem extends FragmentHost5 {

    // 获取EventChannel
    EventChannel getPresenter();

    // 获取MutableStateFlow2
    MutableStateFlow2 getViewModel();

    // 设置SubtitleListener
    void bindListener(SubtitleListener listener);
}
