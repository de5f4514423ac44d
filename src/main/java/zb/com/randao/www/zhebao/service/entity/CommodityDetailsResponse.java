/*
 * JSON bean for a product detail page. It nests four parts: the goods themselves, the owning shop,
 * a list of name and value parameters, and a colour-then-size SKU tree used to choose quantities.
 * Server fields sit beside local num fields on colours and sizes that are changed in place, so one
 * object carries both the reply and the user's picks. Only goodsAttributeList starts non-null;
 * goods, shop, skuList and every nested list stay null when the reply omits them.
 */
package zb.com.randao.www.zhebao.service.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 商品详情：商品、店铺、商品参数和规格
 */
public class CommodityDetailsResponse implements Serializable {

    private GoodsBean goods;//商品信息
    private ShopBean shop;//所属店铺
    /**
     * Starts empty so a product without parameters can be bound straight away, unlike skuList.
     */
    private List<GoodsAttributeListBean> goodsAttributeList = new ArrayList<>();//商品参数，默认空列表
    /**
     * Has no default, so it is null when the reply carries no SKU data.
     */
    private List<SkuListBean> skuList;//颜色规格

    public GoodsBean getGoods() {
        return goods;
    }

    public void setGoods(GoodsBean goods) {
        this.goods = goods;
    }

    public ShopBean getShop() {
        return shop;
    }

    public void setShop(ShopBean shop) {
        this.shop = shop;
    }

    public List<GoodsAttributeListBean> getGoodsAttributeList() {
        return goodsAttributeList;
    }

    public void setGoodsAttributeList(List<GoodsAttributeListBean> goodsAttributeList) {
        this.goodsAttributeList = goodsAttributeList;
    }

    public List<SkuListBean> getSkuList() {
        return skuList;
    }

    public void setSkuList(List<SkuListBean> skuList) {
        this.skuList = skuList;
    }

    /**
     * Core product fields; price is a double here, unlike the BigDecimal amounts in the order and
     * bill beans.
     */
    public static class GoodsBean implements Serializable {

        private String name;//商品名称
        private String goodsSn;//商品货号
        private String picUrl;//商品主图
        /**
         * Image URLs for the carousel, separate from the single main picture in picUrl.
         */
        private List<String> galleryList;//轮播图
        private String videoUrl;//商品视频
        private double price;//价格
        private String addTime;//发布时间
        private String detail;//商品详情（HTML）
        /**
         * Stored as an int rather than a boolean, so a test for collected status must compare it
         * with 1.
         */
        private int isCollect;//1 已收藏 0未收藏

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getGoodsSn() {
            return goodsSn;
        }

        public void setGoodsSn(String goodsSn) {
            this.goodsSn = goodsSn;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public List<String> getGalleryList() {
            return galleryList;
        }

        public void setGalleryList(List<String> galleryList) {
            this.galleryList = galleryList;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public String getAddTime() {
            return addTime;
        }

        public void setAddTime(String addTime) {
            this.addTime = addTime;
        }

        public String getDetail() {
            return detail;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }

        public int getIsCollect() {
            return isCollect;
        }

        public void setIsCollect(int isCollect) {
            this.isCollect = isCollect;
        }
    }

    /**
     * Carries only what the detail page shows about the shop: its id, phone number and after-sale
     * policy.
     */
    public static class ShopBean implements Serializable {

        private int shopId;//店铺ID
        private String tel;//店铺电话
        /**
         * The codes combine, with 3 meaning both 1 and 2, so a test for returns must accept 2 or 3
         * and a test for price refunds must accept 1 or 3.
         */
        private int saleService;//售后服务 0无 1退差价 2退货 3退差价和退货

        public int getShopId() {
            return shopId;
        }

        public void setShopId(int shopId) {
            this.shopId = shopId;
        }

        public String getTel() {
            return tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public int getSaleService() {
            return saleService;
        }

        public void setSaleService(int saleService) {
            this.saleService = saleService;
        }
    }

    /**
     * One name and value row of the product parameter table, both plain strings.
     */
    public static class GoodsAttributeListBean implements Serializable {

        private String attribute;//参数名
        private String value;//参数值

        public String getAttribute() {
            return attribute;
        }

        public void setAttribute(String attribute) {
            this.attribute = attribute;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    /**
     * One colour in the SKU tree; the sizes below it are the actual purchasable units, each
     * identified by its own id.
     */
    public static class SkuListBean implements Serializable {

        private String color;//颜色
        private String imgUrl;//颜色图片
        /**
         * Kept as a separate field rather than summed from sizeList here, so it stays right only
         * if it is updated whenever a size's num changes; for example, sizes picked at 2 and 3
         * make 5 for the colour.
         */
        private int num;//该颜色已选数量（本地累计）
        private List<SizeListBean> sizeList;//该颜色下的尺码

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public List<SizeListBean> getSizeList() {
            return sizeList;
        }

        public void setSizeList(List<SizeListBean> sizeList) {
            this.sizeList = sizeList;
        }

        /**
         * One size within a colour, with its own price and stock; number comes from the server,
         * while num starts at 0 and records the user's pick.
         */
        public static class SizeListBean implements Serializable {

            private int id;//规格ID（加入购物车用）
            private String size;//尺码
            private double price;//价格
            private int number;//库存
            private int num;//已选数量（本地）

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getSize() {
                return size;
            }

            public void setSize(String size) {
                this.size = size;
            }

            public double getPrice() {
                return price;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public int getNumber() {
                return number;
            }

            public void setNumber(int number) {
                this.number = number;
            }

            public int getNum() {
                return num;
            }

            public void setNum(int num) {
                this.num = num;
            }
        }
    }
}
