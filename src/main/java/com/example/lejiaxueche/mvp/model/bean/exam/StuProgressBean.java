/*
 * Training progress returned by SubjectTwoModel.getStuProcess: dto holds one scoreDesc string, and
 * listPro holds one trainItem name and int count per entry.
 */
package com.example.lejiaxueche.mvp.model.bean.exam;

import java.util.List;

public class StuProgressBean {
    /**
     * dto and listPro are null when the response omits them, so callers check both before use.
     */
    private DtoBean dto;
    private List<ListProBean> listPro;

    public DtoBean getDto() {
        return dto;
    }

    public List<ListProBean> getListPro() {
        return listPro;
    }

    public static class DtoBean {
        private String scoreDesc;

        public String getScoreDesc() {
            return scoreDesc;
        }
    }

    public static class ListProBean {
        private String trainItem;
        private int count;

        public String getTrainItem() {
            return trainItem;
        }

        public int getCount() {
            return count;
        }
    }
}
