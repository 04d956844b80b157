/*
 * Read-only comment records. Each ListBean holds a comment's text, a score, a creation time,
 * picture fields and its replies as ReplyBean items.
 */
package com.quanovo.chejiandan.bean;

import java.util.List;

public class PartsMallCommentDetailsBean {

    public static class ListBean {
        private List<ReplyBean> reply;
        private String content;
        private String parts_pic;
        private String detail;
        /**
         * all_evaluate is an int and reads 0 when absent, so a score of 0 can't be told apart from
         * a missing one.
         */
        private int all_evaluate;
        private String created_at;
        /**
         * pic and reply are lists that stay null when absent, so check them for null before
         * iterating.
         */
        private List<String> pic;

        public List<ReplyBean> getReply() {
            return reply;
        }

        public String getContent() {
            return content;
        }

        public String getParts_pic() {
            return parts_pic;
        }

        public String getDetail() {
            return detail;
        }

        public int getAll_evaluate() {
            return all_evaluate;
        }

        public String getCreated_at() {
            return created_at;
        }

        public List<String> getPic() {
            return pic;
        }
    }

    public static class ReplyBean {
        private String content;

        public String getContent() {
            return content;
        }
    }
}
