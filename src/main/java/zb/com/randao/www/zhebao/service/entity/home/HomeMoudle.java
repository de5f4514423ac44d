/*
 * One home-page section. Its type field chooses which of its three lists to read: 1 goods, 2
 * shops, 3 styles. All three lists start null, and nothing ties the list that holds data to the
 * type, so a reader should switch on type and still null-check the chosen list. For example, type
 * 2 means showing shopList and ignoring goodsList and styleList.
 */
package zb.com.randao.www.zhebao.service.entity.home;

import java.io.Serializable;
import java.util.List;

/**
 * 首页模块
 */
public class HomeMoudle implements Serializable {

    /**
     * A value outside 1 to 3, or an unset 0, matches none of the lists.
     */
    private int type;//模块类型 1商品 2档口 3风格
    private String title;//模块标题
    private String imgUrl;//模块图片
    /**
     * Null until set, as are shopList and styleList; expect only the list matching type to be
     * filled.
     */
    private List<GoodsListBean> goodsList;//商品（type 1）
    private List<ShopListBean> shopList;//档口（type 2）
    private List<StyleListBean> styleList;//风格（type 3）

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public List<GoodsListBean> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<GoodsListBean> goodsList) {
        this.goodsList = goodsList;
    }

    public List<ShopListBean> getShopList() {
        return shopList;
    }

    public void setShopList(List<ShopListBean> shopList) {
        this.shopList = shopList;
    }

    public List<StyleListBean> getStyleList() {
        return styleList;
    }

    public void setStyleList(List<StyleListBean> styleList) {
        this.styleList = styleList;
    }

    /**
     * One goods item in a type 1 section. It must be Serializable so a section serializes with its
     * list.
     */
    public static class GoodsListBean implements Serializable {

        private int goodsId;//商品ID
        private String name;//商品名称
        private String picUrl;//商品主图
        /**
         * A Double, so a missing price stays null; unboxing it to double without a check throws
         * NullPointerException.
         */
        private Double price;//价格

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

    /**
     * One shop in a type 2 section. It carries only id, number and picture, with no market or
     * category.
     */
    public static class ShopListBean implements Serializable {

        private int shopId;//店铺ID
        private String shopNum;//店铺号
        private String headUrl;//店铺头像

        public int getShopId() {
            return shopId;
        }

        public void setShopId(int shopId) {
            this.shopId = shopId;
        }

        public String getShopNum() {
            return shopNum;
        }

        public void setShopNum(String shopNum) {
            this.shopNum = shopNum;
        }

        public String getHeadUrl() {
            return headUrl;
        }

        public void setHeadUrl(String headUrl) {
            this.headUrl = headUrl;
        }
    }

    /**
     * One style in a type 3 section. Its id field is named styleId, unlike HomeCommonBean's shared
     * goodsId.
     */
    public static class StyleListBean implements Serializable {

        private int styleId;//风格ID
        private String name;//风格名称
        private String picUrl;//风格图片

        public int getStyleId() {
            return styleId;
        }

        public void setStyleId(int styleId) {
            this.styleId = styleId;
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
}
