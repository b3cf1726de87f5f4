/*
 * Groups three blocks of exam statistics: simulated exam scores, student error counts with a point
 * name, and exercise counts. Each block is a static nested class holding overall, today's and
 * yesterday's figures as plain fields with getters and setters, and the outer class links one of
 * each. Types are mixed: average scores and exercise counts are strings, while error, point and
 * score counts are ints. Callers must parse the string fields before doing arithmetic on them.
 */
package com.example.lejiaxueche.mvp.model.bean.exam;

public class ExamDataAnalysisBean {

    /**
     * Each of the three blocks is null until its setter is called, so callers must null-check it
     * before reading any nested value.
     */
    private Exam2SimulDtoBean exam2SimulDto;
    private Exam2StuErrDtoBean exam2StuErrDto;
    private ExamStuExerciseDtoBean examStuExerciseDto;

    public Exam2SimulDtoBean getExam2SimulDto() {
        return exam2SimulDto;
    }

    public void setExam2SimulDto(Exam2SimulDtoBean exam2SimulDto) {
        this.exam2SimulDto = exam2SimulDto;
    }

    public Exam2StuErrDtoBean getExam2StuErrDto() {
        return exam2StuErrDto;
    }

    public void setExam2StuErrDto(Exam2StuErrDtoBean exam2StuErrDto) {
        this.exam2StuErrDto = exam2StuErrDto;
    }

    public ExamStuExerciseDtoBean getExamStuExerciseDto() {
        return examStuExerciseDto;
    }

    public void setExamStuExerciseDto(ExamStuExerciseDtoBean examStuExerciseDto) {
        this.examStuExerciseDto = examStuExerciseDto;
    }

    /**
     * Average scores are strings, so comparing today's and yesterday's scores needs parsing first.
     * An empty or non-numeric string would make a parse such as Double.parseDouble throw.
     * scoreCount is an int and reads 0 when unset.
     */
    public static class Exam2SimulDtoBean {

        private String avgScore;
        private int scoreCount;
        private String todayAvgScore;
        private String yesterDayAvgScore;

        public String getYesterDayAvgScore() {
            return this.yesterDayAvgScore;
        }

        public void setYesterDayAvgScore(String yesterDayAvgScore) {
            this.yesterDayAvgScore = yesterDayAvgScore;
        }

        public String getAvgScore() {
            return avgScore;
        }

        public void setAvgScore(String avgScore) {
            this.avgScore = avgScore;
        }

        public int getScoreCount() {
            return scoreCount;
        }

        public void setScoreCount(int scoreCount) {
            this.scoreCount = scoreCount;
        }

        public String getTodayAvgScore() {
            return todayAvgScore;
        }

        public void setTodayAvgScore(String todayAvgScore) {
            this.todayAvgScore = todayAvgScore;
        }
    }

    /**
     * All five counts are ints that default to 0, so an unset value looks the same as a real zero.
     * A day-over-day change can be computed directly: for example, todayErrCount 5 minus
     * yesterErrCount 3 gives 2.
     */
    public static class Exam2StuErrDtoBean {

        private int errCount;
        private int pointCount;
        private String pointName;
        private int todayErrCount;
        private int yesterErrCount;

        public int getErrCount() {
            return errCount;
        }

        public void setErrCount(int errCount) {
            this.errCount = errCount;
        }

        public int getPointCount() {
            return pointCount;
        }

        public void setPointCount(int pointCount) {
            this.pointCount = pointCount;
        }

        public String getPointName() {
            return pointName;
        }

        public void setPointName(String pointName) {
            this.pointName = pointName;
        }

        public int getTodayErrCount() {
            return todayErrCount;
        }

        public void setTodayErrCount(int todayErrCount) {
            this.todayErrCount = todayErrCount;
        }

        public int getYesterErrCount() {
            return yesterErrCount;
        }

        public void setYesterErrCount(int yesterErrCount) {
            this.yesterErrCount = yesterErrCount;
        }
    }

    /**
     * Every count here is a string, unlike the int counts in the error block. A ratio such as
     * exerciseCount over totalCount, for example "30" and "120" giving 0.25, needs both values
     * parsed and a check against a zero total.
     */
    public static class ExamStuExerciseDtoBean {

        private String exerciseCount;
        private String todayExerciseCount;
        private String totalCount;
        private String yesterExerciseCount;

        public String getExerciseCount() {
            return exerciseCount;
        }

        public void setExerciseCount(String exerciseCount) {
            this.exerciseCount = exerciseCount;
        }

        public String getTodayExerciseCount() {
            return todayExerciseCount;
        }

        public void setTodayExerciseCount(String todayExerciseCount) {
            this.todayExerciseCount = todayExerciseCount;
        }

        public String getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(String totalCount) {
            this.totalCount = totalCount;
        }

        public String getYesterExerciseCount() {
            return yesterExerciseCount;
        }

        public void setYesterExerciseCount(String yesterExerciseCount) {
            this.yesterExerciseCount = yesterExerciseCount;
        }
    }
}
