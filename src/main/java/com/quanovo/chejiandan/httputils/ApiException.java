package com.quanovo.chejiandan.httputils;

/**
 * A call the server refused: its code and its message.
 */
public class ApiException extends RuntimeException {

    public final int code;

    public ApiException(int code, String msg) {
        super(msg);
        this.code = code;
    }
}
