// Stand-in for XPopup: the show/hide animations a popup can ask for (only the one the app uses).
package com.lxj.xpopup.enums;

public enum PopupAnimation {
    TranslateFromBottom
}
