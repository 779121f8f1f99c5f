/*
 * Mutable holder for a count, a tag list and a time, each null until assigned.
 */
package app.ui;

import java.util.List;

public final class ResultHolder4 {

    public Integer count;
    public List<String> tags;
    public Long time;

    public ResultHolder4() {
    }
}
