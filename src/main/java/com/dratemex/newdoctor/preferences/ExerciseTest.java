package com.dratemex.newdoctor.preferences;

/**
 * 今日运动排行的一项
 */
public class ExerciseTest {
    private String userId;
    private String user_name;
    private String exerciseSteps;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getExerciseSteps() {
        return exerciseSteps;
    }

    public void setExerciseSteps(String exerciseSteps) {
        this.exerciseSteps = exerciseSteps;
    }
}
