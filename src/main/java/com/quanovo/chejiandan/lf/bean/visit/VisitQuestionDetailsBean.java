package com.quanovo.chejiandan.lf.bean.visit;

import java.util.List;

public class VisitQuestionDetailsBean {

    private String Type;
    private String IssueID;
    private String VisitIssueAnswer;
    private String Remarks;
    private String Issue;
    private List<VisitQuestionDetailsAnswersBean> Answers;
    private String AnswerValue;
    private String Title;
    private String Score;

    public String getType() {
        return Type;
    }

    public void setType(String Type) {
        this.Type = Type;
    }

    public String getIssueID() {
        return IssueID;
    }

    public void setIssueID(String IssueID) {
        this.IssueID = IssueID;
    }

    public String getVisitIssueAnswer() {
        return VisitIssueAnswer;
    }

    public void setVisitIssueAnswer(String VisitIssueAnswer) {
        this.VisitIssueAnswer = VisitIssueAnswer;
    }

    public String getRemarks() {
        return Remarks;
    }

    public void setRemarks(String Remarks) {
        this.Remarks = Remarks;
    }

    public String getIssue() {
        return Issue;
    }

    public List<VisitQuestionDetailsAnswersBean> getAnswers() {
        return Answers;
    }

    public void setAnswerValue(String AnswerValue) {
        this.AnswerValue = AnswerValue;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public void setScore(String Score) {
        this.Score = Score;
    }
}
