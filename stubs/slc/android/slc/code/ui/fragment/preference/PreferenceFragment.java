// Stand-in for the android.slc MVVM framework: its preference screen base, over the platform's android.preference one.
package android.slc.code.ui.fragment.preference;

/**
 * A platform (android.app) fragment: host it through the activity's getFragmentManager().
 */
@SuppressWarnings("deprecation")
public class PreferenceFragment extends android.preference.PreferenceFragment {
}
