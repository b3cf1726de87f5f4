// Stand-in for Fragmentation: the fragment transactions behind loadRootFragment and showHideFragment.
package me.yokeyword.fragmentation;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

final class SupportTransactions {

    private SupportTransactions() {
    }

    /**
     * Adds the fragments to the container in one transaction and hides all but showPosition.
     * Fragments already in that container (for example ones restored after recreation) are
     * removed first, so the container holds exactly the given set.
     */
    static void loadMultipleRoot(FragmentManager fragmentManager, int containerId, int showPosition,
                                 ISupportFragment... fragments) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (Fragment old : fragmentManager.getFragments()) {
            if (old.getId() == containerId) {
                transaction.remove(old);
            }
        }
        for (int i = 0; i < fragments.length; i++) {
            Fragment fragment = (Fragment) fragments[i];
            transaction.add(containerId, fragment, fragment.getClass().getName());
            if (i != showPosition) {
                transaction.hide(fragment);
            }
        }
        transaction.commitAllowingStateLoss();
    }

    /**
     * Shows one fragment and hides the other in one transaction. The manager of the shown
     * fragment is used once it is added; before that, the caller's own manager.
     */
    static void showHide(FragmentManager fallbackManager, ISupportFragment showFragment, ISupportFragment hideFragment) {
        Fragment show = (Fragment) showFragment;
        FragmentManager fragmentManager = show.isAdded() ? show.getParentFragmentManager() : fallbackManager;
        FragmentTransaction transaction = fragmentManager.beginTransaction().show(show);
        if (hideFragment != null && hideFragment != showFragment) {
            transaction.hide((Fragment) hideFragment);
        }
        transaction.commitAllowingStateLoss();
    }
}
