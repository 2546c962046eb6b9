/*
 * Server response wrapper that exposes the code, success flag, message and result through the
 * IResponseBean accessors.
 */
package com.talvania.common.bean;

import com.talvania.basic.net.bean.IResponseBean;

/**
 * 服务端统一返回结构：{"code":0,"success":true,"message":"","result":...}
 */
public class ResponseBean<T> implements IResponseBean<T> {
    private int code;
    private boolean success;
    private String message;
    private T result;

    @Override
    public int code() {
        return code;
    }

    @Override
    public boolean success() {
        return success;
    }

    @Override
    public String message() {
        // A missing message reads as an empty string, so callers that build ApiException from it
        // never pass null.
        return message == null ? "" : message;
    }

    @Override
    public T result() {
        // Can be null even when success is true; LoginRepository and MainViewModel treat that as
        // an error.
        return result;
    }
}
