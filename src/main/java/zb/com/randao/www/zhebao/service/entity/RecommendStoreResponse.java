/*
 * A serializable recommended store with a name and an image. Its id is a String, unlike the int
 * ids elsewhere, so comparisons need equals() rather than ==.
 */
package zb.com.randao.www.zhebao.service.entity;

import java.io.Serializable;

/**
 * 首页推荐档口
 */
public class RecommendStoreResponse implements Serializable {

    private String id;//店铺ID（文本）
    private String name;//名称
    private String imgUrl;//图片

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
