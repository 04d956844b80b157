package com.quanovo.chejiandan.qwj.rx;

/**
 * 页面间传递的消息: type 区分消息, content 是内容
 */
public class Notice {

    public int type;
    public Object content;

    public Notice(int type, Object content) {
        this.type = type;
        this.content = content;
    }
}
