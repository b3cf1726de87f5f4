/*
 * Holder of one version number. It is Serializable so it can travel as an intent extra, as
 * UpDataActivity does.
 */
package com.example.lejiaxueche.slc.app.module.user.data.entity;

import java.io.Serializable;

public class AppVersions implements Serializable {
    private int version;

    public int getVersion() {
        return version;
    }
}
