package com.obdeno.resp;

/**
 * 请求错误信息
 */
public class ErroResp {
    /**
     * Holds the numeric error code and message text of a failed request.
     */
    public int code;// 错误代码
    public String mesg;// 错误信息
}
