/*
 * Serializable holder for a shop's profile: banners, contact details, location names, shop number,
 * style, rating, goods counts and favourite state. Fields are read and written through plain
 * getters and setters with no checks, and the numeric fields stay 0 when never set.
 */
package zb.com.randao.www.zhebao.service.entity;

import java.io.Serializable;
import java.math.BigDecimal;

public class StoreResponse implements Serializable {
    //店铺名称，店铺号，风格，市场楼层
    private String smallTitle;

    public String getSmallTitle() {
        return smallTitle;
    }

    public void setSmallTitle(String smallTitle) {
        this.smallTitle = smallTitle;
    }

    /**
     * Only 0 and 1 are described for this field, while MarketFloorResponse.ShopVoListBean uses the
     * same field name with 1, 2 and 0, so its values do not carry over between the two classes.
     */
    private int saleService;//店主代卖，保存搜索记录时要查询的参数 0 自卖 1代卖

    public int getSaleService() {
        return saleService;
    }

    public void setSaleService(int saleService) {
        this.saleService = saleService;
    }

    /**
     * appBanner holds the scrolling banner as one string, separate from banner below, which keeps
     * only the first image.
     */
    private String appBanner;//滚动的Banner

    private String tel;//电话

    private String aliWw;//阿里旺旺

    private String qq;//qq


    private String cityName;//当前地址

    /**
     * shopNum is a String, so values with letters or leading zeros survive unchanged.
     */
    private String shopNum;//店铺号

    private String headUrl;//店铺头像

    private String cateName;//所属风格

    private String marketName;//所属市场

    private String floorName;//所属楼层

    public String getAppBanner() {
        return appBanner;
    }

    public void setAppBanner(String appBanner) {
        this.appBanner = appBanner;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getShopNum() {
        return shopNum;
    }

    public void setShopNum(String shopNum) {
        this.shopNum = shopNum;
    }

    public String getCateName() {
        return cateName;
    }

    public void setCateName(String cateName) {
        this.cateName = cateName;
    }

    public String getMarketName() {
        return marketName;
    }

    public void setMarketName(String marketName) {
        this.marketName = marketName;
    }

    public String getFloorName() {
        return floorName;
    }

    public void setFloorName(String floorName) {
        this.floorName = floorName;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getAliWw() {
        return aliWw;
    }

    public void setAliWw(String aliWw) {
        this.aliWw = aliWw;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    private String banner;//保存的第一张banner

    public String getBanner() {
        return banner;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    /**
     * BigDecimal keeps the rating exact; compare ratings with compareTo, because equals also
     * checks scale and treats 4.5 and 4.50 as different.
     */
    private BigDecimal score;//店铺评分

    public BigDecimal getScore() {
        return score;
    }

    public void setScore(BigDecimal score) {
        this.score = score;
    }

    private int goodsCount;//商品数量

    public int getGoodsCount() {
        return goodsCount;
    }

    public void setGoodsCount(int goodsCount) {
        this.goodsCount = goodsCount;
    }

    private int goodsNewCount;//新品数量

    public int getGoodsNewCount() {
        return goodsNewCount;
    }

    public void setGoodsNewCount(int goodsNewCount) {
        this.goodsNewCount = goodsNewCount;
    }

    /**
     * Defaults to 0, so a shop counts as not collected until this field is set.
     */
    private int isCollect;//1 已收藏 0未收藏

    public int getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(int isCollect) {
        this.isCollect = isCollect;
    }
}
