/*
 * One home-page item that can stand for a goods item, a shop or a style.
 */
package zb.com.randao.www.zhebao.service.entity.home;

import java.io.Serializable;

/**
 * 首页模块里的一项：商品、档口或风格
 */
public class HomeCommonBean implements Serializable {

    /**
     * The meaning of this id depends on what kind of item is shown, so it cannot be sent to a
     * goods lookup without knowing the kind.
     */
    private int goodsId;//商品ID；档口为店铺ID，风格为风格ID
    private String name;//名称
    private String picUrl;//图片
    /**
     * A Double and not a double, so a missing price stays null instead of reading as 0.0.
     */
    private Double price;//价格，没有价格时为 null

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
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

    public Double getPrice() {
        return price;
    }

    public void setPrice(Double price) {
        this.price = price;
    }
}
