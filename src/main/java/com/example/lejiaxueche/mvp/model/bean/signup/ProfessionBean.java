/*
 * Holds a business type code, its display name and a profession type. Implementing Serializable
 * lets the bean pass through Java serialization, for example as an Android Intent or Bundle extra.
 */
package com.example.lejiaxueche.mvp.model.bean.signup;

import java.io.Serializable;

public class ProfessionBean implements Serializable {
    private String busiType;
    private String busiTypeName;
    private String professionType;

    public String getBusiType() {
        return busiType;
    }

    public String getBusiTypeName() {
        return busiTypeName;
    }

    public String getProfessionType() {
        return professionType;
    }
}
