// Stand-in for Fragmentation: the fragment side of its load/show/hide API, over androidx fragments.
package me.yokeyword.fragmentation;

/**
 * A fragment that reports when it becomes visible to the user: resumed, not hidden, and inside a
 * parent that is visible too.
 */
public interface ISupportFragment {

    boolean isSupportVisible();

    void onSupportVisible();
}
