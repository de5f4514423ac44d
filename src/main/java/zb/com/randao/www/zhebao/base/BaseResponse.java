/*
 * Generic JSON envelope for every API reply, holding a status code, a message and a payload of
 * type T; BaseObserver counts status 200 or a non-null obj as success.
 */
package zb.com.randao.www.zhebao.base;

import java.io.Serializable;

/**
 * 接口返回的统一结构：status 为 200 时成功，msg 为提示信息，obj 为数据
 */
public class BaseResponse<T> implements Serializable {
    private int status;//状态码
    private String msg;//提示信息
    private T obj;//数据

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getObj() {
        return obj;
    }

    public void setObj(T obj) {
        this.obj = obj;
    }
}
