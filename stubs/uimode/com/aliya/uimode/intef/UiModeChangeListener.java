// Stand-in for UiMode: told when the day/night ui mode changes.
package com.aliya.uimode.intef;

public interface UiModeChangeListener {

    void onUiModeChange();
}
