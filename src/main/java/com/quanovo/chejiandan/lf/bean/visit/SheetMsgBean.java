/*
 * Pairs a visit issue with a score, both as String, so a numeric score must be parsed by the
 * caller.
 */
package com.quanovo.chejiandan.lf.bean.visit;

public class SheetMsgBean {

	private String visitIssue;
	private String score;

	public String getScore() {
		return score;
	}

	public void setScore(String score) {
		this.score = score;
	}

	public String getVisitIssue() {
		return visitIssue;
	}

	public void setVisitIssue(String visitIssue) {
		this.visitIssue = visitIssue;
	}

}
