/*
 * Generic server reply holding a numeric code, a message and a typed payload, read through getters
 * only.
 */
package com.quametix.common.http.beans;

/**
 * 服务器返回的通用结构
 */
public class BaseResponse<T> {
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
