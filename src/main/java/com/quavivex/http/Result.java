/*
 * Plain bean filled by fastjson through its setters.
 */
package com.quavivex.http;

import com.alibaba.fastjson.JSON;

/**
 * A server answer {code, msg, data}. data is kept as JSON text for the caller to parse.
 */
public class Result {

    private int code;
    private String msg;
    private String data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getData() {
        return data;
    }

    public void setData(Object data) {
        // Text stays as it is and anything else is written back to JSON, so {"data":{"id":1}}
        // gives getData() {"id":1}; null stays null.
        this.data = data == null || data instanceof String ? (String) data : JSON.toJSONString(data);
    }

    public boolean isSuccess() {
        return code == 0;
    }
}
