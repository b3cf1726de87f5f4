// Stand-in for the android.slc MVVM framework: which activity to start, and with which extras.
package android.slc.code.domain;

import android.os.Bundle;

public class StartActivityComponent {

    private Class<?> startActivityClass;
    private Bundle bundle;

    public Class<?> getStartActivityClass() {
        return startActivityClass;
    }

    public void setStartActivityClass(Class<?> startActivityClass) {
        this.startActivityClass = startActivityClass;
    }

    public Bundle getBundle() {
        return bundle;
    }

    public void setBundle(Bundle bundle) {
        this.bundle = bundle;
    }
}
