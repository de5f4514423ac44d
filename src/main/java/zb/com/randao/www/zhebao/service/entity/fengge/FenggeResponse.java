/*
 * One style in the style hall: its id, name and picture.
 */
package zb.com.randao.www.zhebao.service.entity.fengge;

import java.io.Serializable;

/**
 * 风格馆：风格
 */
public class FenggeResponse implements Serializable {

    private int id;//风格ID
    private String name;//风格名称
    private String picUrl;//风格图片

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }
}
