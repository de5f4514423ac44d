/*
 * Bean for one home-page banner: an image, plus content that is an H5 link when type is 1 and rich
 * text when type is 2, so readers must check type before using content.
 */
package zb.com.randao.www.zhebao.service.entity;

import java.io.Serializable;

/**
 * 首页轮播
 */
public class BannerResponse implements Serializable {

    private String imgUrl;//图片
    private int type;//类型(1H5 2富文本)
    private String content;//内容：H5 链接或富文本

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
