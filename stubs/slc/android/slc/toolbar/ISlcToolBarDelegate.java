// Stand-in for the android.slc MVVM framework: the toolbar of a screen and its title views.
package android.slc.toolbar;

import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

public interface ISlcToolBarDelegate {

    Toolbar getToolBar();

    TextView getTitleTextView();

    TextView getSubTitleTextView();
}
