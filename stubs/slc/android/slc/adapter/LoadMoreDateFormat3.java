// Stand-in for the android.slc MVVM framework: page bookkeeping for a list that loads more as it scrolls.
package android.slc.adapter;

import java.util.Collections;
import java.util.List;

/**
 * getOffset is the page number to request next: 1 after refresh, one more after each page that
 * has more behind it (it has rows and its current page is below its page count).
 */
public class LoadMoreDateFormat3 {

    private static final int FIRST_PAGE = 1;

    private int offset = FIRST_PAGE;
    private LoadModelCallback loadModelCallback;

    public void setLoadModelCallback(LoadModelCallback loadModelCallback) {
        this.loadModelCallback = loadModelCallback;
    }

    public int getOffset() {
        return offset;
    }

    /**
     * Starts again from the first page.
     */
    public void refresh() {
        offset = FIRST_PAGE;
    }

    /**
     * Puts a loaded page into the live list: the first page replaces its contents, later pages are
     * appended. Then tells the callback whether more can be loaded.
     */
    public <T> void formatSimple(List<T> liveList, PageModel<T> page) {
        List<T> rows = page != null && page.getList() != null ? page.getList() : Collections.<T>emptyList();
        if (offset == FIRST_PAGE) {
            liveList.clear();
        }
        liveList.addAll(rows);
        boolean hasMore = !rows.isEmpty() && page.getCurrent() < page.getPages();
        if (hasMore) {
            offset++;
        }
        if (loadModelCallback != null) {
            loadModelCallback.setRefreshing(false);
            if (hasMore) {
                loadModelCallback.loadMoreComplete();
            } else {
                loadModelCallback.loadMoreEnd();
            }
            loadModelCallback.refresh(liveList);
        }
    }

    public interface LoadModelCallback {
        void loadMoreComplete();

        void loadMoreEnd();

        void loadMoreFail();

        void refresh(List<?> dataList);

        void setRefreshing(boolean refreshing);
    }
}
