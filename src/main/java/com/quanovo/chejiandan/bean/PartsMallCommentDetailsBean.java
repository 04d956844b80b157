package com.quanovo.chejiandan.bean;

import java.util.List;

public class PartsMallCommentDetailsBean {


    public static class ListBean {
        private List<Object> reply;
        private String content;
        private String parts_pic;
        private String detail;
        private String all_evaluate;
        private String created_at;
        private String pic;

        public List<Object> getReply() {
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

        public String getAll_evaluate() {
            return all_evaluate;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getPic() {
            return pic;
        }
    }
}
