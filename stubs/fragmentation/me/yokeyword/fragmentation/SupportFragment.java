// Stand-in for Fragmentation: a fragment with visibility callbacks and child load/show/hide, over androidx fragments.
package me.yokeyword.fragmentation;

import androidx.fragment.app.Fragment;

/**
 * Visible means resumed, not hidden and inside a visible parent. The state is pushed down to
 * child fragments, so a child hidden with its parent tab becomes invisible as well.
 */
public class SupportFragment extends Fragment implements ISupportFragment {

    private boolean supportVisible;
    private boolean shownOnce;

    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden() && isParentSupportVisible()) {
            dispatchSupportVisible(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        dispatchSupportVisible(false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (isResumed()) {
            dispatchSupportVisible(!hidden && isParentSupportVisible());
        }
    }

    @Override
    public boolean isSupportVisible() {
        return supportVisible;
    }

    /**
     * Called once, just before the first onSupportVisible.
     */
    protected void onFirstSupportVisible() {
    }

    @Override
    public void onSupportVisible() {
    }

    public void loadRootFragment(int containerId, ISupportFragment toFragment) {
        loadMultipleRootFragment(containerId, 0, toFragment);
    }

    public void loadMultipleRootFragment(int containerId, int showPosition, ISupportFragment... toFragments) {
        SupportTransactions.loadMultipleRoot(getChildFragmentManager(), containerId, showPosition, toFragments);
    }

    public void showHideFragment(ISupportFragment showFragment, ISupportFragment hideFragment) {
        SupportTransactions.showHide(getChildFragmentManager(), showFragment, hideFragment);
    }

    private boolean isParentSupportVisible() {
        Fragment parent = getParentFragment();
        return !(parent instanceof ISupportFragment) || ((ISupportFragment) parent).isSupportVisible();
    }

    private void dispatchSupportVisible(boolean visible) {
        if (visible == supportVisible) {
            return;
        }
        supportVisible = visible;
        if (visible) {
            if (!shownOnce) {
                shownOnce = true;
                onFirstSupportVisible();
            }
            onSupportVisible();
        }
        if (isAdded()) {
            for (Fragment child : getChildFragmentManager().getFragments()) {
                if (child instanceof SupportFragment && !child.isHidden() && child.isResumed()) {
                    ((SupportFragment) child).dispatchSupportVisible(visible);
                }
            }
        }
    }
}
