/*
 * Callback pair: render receives a FoldTextView with its text, and reset takes no arguments;
 * TextStreamTask calls render after each applied chunk.
 */
package app.ui;

/**
 * 用途：文本更新下发接口。
 */
public interface TextUpdateSink {
    void render(FoldTextView view, CharSequence text);

    void reset();
}
