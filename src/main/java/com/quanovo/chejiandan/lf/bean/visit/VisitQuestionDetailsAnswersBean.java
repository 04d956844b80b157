package com.quanovo.chejiandan.lf.bean.visit;

public class VisitQuestionDetailsAnswersBean {

    private String id;
    private String score;
    private String answer;

    public String getId() {
        return id;
    }

    public String getScore() {
        return score;
    }

    public String getAnswer() {
        return answer;
    }
}
