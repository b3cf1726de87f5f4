/*
 * Holds the shared startup names: two project names and five task names, which are the exact keys
 * TaskAppCreate switches on, so renaming one changes what it accepts.
 */
package com.example.lejiaxueche.slc.app.startup;

/**
 * 共同的 task
 *
 */
public class TaskConstant {

    public static final String PROJECT_DELAY_PROJECT = "delayProject"; //延时启动的project
    public static final String PROJECT_APP_PROJECT = "appProject";

    public static final String TASK_FIRST = "first"; //及时 task 优先进行初始化操作
    public static final String TASK_ANDROID = "android";
    public static final String TASK_MATA_DATA = "mataData"; //读取元数据
    public static final String TASK_THIRD_PART = "thirdPart";
    public static final String TASK_SLC = "slc";

}
