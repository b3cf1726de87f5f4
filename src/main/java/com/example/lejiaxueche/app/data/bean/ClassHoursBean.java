/*
 * Class-hour tree of one subject, four levels deep: the bean holds subject_name, an int period and
 * course_list; each CourseListBean holds children of ChildrenBeanX, whose own children are
 * ChildrenBean leaves carrying course_id, course_name, duration, file_id, period and finish.
 */
package com.example.lejiaxueche.app.data.bean;

import java.util.List;

public class ClassHoursBean {
    private String subject_name;
    private int period;
    /**
     * Null when absent, and so is every nested children list, since none defaults to an empty
     * list; walk each level with a null check.
     */
    private List<CourseListBean> course_list;

    public String getSubject_name() {
        return subject_name;
    }

    public int getPeriod() {
        return period;
    }

    public List<CourseListBean> getCourse_list() {
        return course_list;
    }

    public static class CourseListBean {
        private String name;
        private List<ChildrenBeanX> children;

        public String getName() {
            return name;
        }

        public List<ChildrenBeanX> getChildren() {
            return children;
        }

        public static class ChildrenBeanX {
            private String course_name;
            private List<ChildrenBean> children;

            public String getCourse_name() {
                return course_name;
            }

            public List<ChildrenBean> getChildren() {
                return children;
            }

            public static class ChildrenBean {
                private int course_id;
                private String course_name;
                private int duration;
                private String file_id;
                /**
                 * period is a String on this leaf but an int on the outer bean, so convert before
                 * comparing or summing the two; finish is a String too.
                 */
                private String period;
                private String finish;

                public int getCourse_id() {
                    return course_id;
                }

                public String getCourse_name() {
                    return course_name;
                }

                public int getDuration() {
                    return duration;
                }

                public String getFile_id() {
                    return file_id;
                }

                public String getPeriod() {
                    return period;
                }

                public String getFinish() {
                    return finish;
                }
            }
        }
    }
}
