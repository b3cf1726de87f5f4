// Stand-in for LitePal's LitePalSupport: placeholder so the app's records compile; the full
// stand-in comes with the LitePal replacement.
package org.litepal.crud;

public class LitePalSupport {
    public boolean save() {
        return false;
    }
}
