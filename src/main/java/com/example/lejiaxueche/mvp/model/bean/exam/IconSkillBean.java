/*
 * Built in code: the constructor stores the name, skillChildNum as a string and resIds as given,
 * keeping the caller's list itself, so later changes to that list show in getResIds.
 */
package com.example.lejiaxueche.mvp.model.bean.exam;

import java.util.List;

public class IconSkillBean {
    private String skillName;
    private String skillChildNum;
    private List<Integer> resIds;

    public IconSkillBean(String skillName, String skillChildNum, List<Integer> resIds) {
        this.skillName = skillName;
        this.skillChildNum = skillChildNum;
        this.resIds = resIds;
    }

    public String getSkillName() {
        return skillName;
    }

    public String getSkillChildNum() {
        return skillChildNum;
    }

    public List<Integer> getResIds() {
        return resIds;
    }
}
