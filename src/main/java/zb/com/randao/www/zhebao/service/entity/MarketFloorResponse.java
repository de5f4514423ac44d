/*
 * Serializable holder for one market floor or zone: its name plus the shops on it. Each shop is a
 * ShopVoListBean carrying an avatar address, id, shop number, short title, stock flag and
 * favourite flag. Both levels implement Serializable, so a whole floor can be serialized as long
 * as the list implementation is serializable too.
 */
package zb.com.randao.www.zhebao.service.entity;

import java.io.Serializable;
import java.util.List;

public class MarketFloorResponse implements Serializable {

    /**
     * name : A区
     * shopVoList : [{"headUrl":"https://cos.mall.example:443/7770D28A9EACD8D0F7B3BCEF7E3A9BF8","shopId":1,"shopNum":"A001"}]
     */

    private String name;
    /**
     * Not initialised, so it is null until set; check it before iterating.
     */
    private List<ShopVoListBean> shopVoList;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<ShopVoListBean> getShopVoList() {
        return shopVoList;
    }

    public void setShopVoList(List<ShopVoListBean> shopVoList) {
        this.shopVoList = shopVoList;
    }

    /**
     * A static nested class, so its instances hold no reference to a MarketFloorResponse and can
     * be serialized on their own.
     */
    public static class ShopVoListBean implements Serializable {
        /**
         * headUrl : https://cos.mall.example:443/7770D28A9EACD8D0F7B3BCEF7E3A9BF8
         * shopId : 1
         * shopNum : A001
         */

        private String headUrl;
        private int shopId;
        private String shopNum;
        private String smallTitle;
        /**
         * Treat any non-zero value as in stock, since both 1 and 2 mean available and 0 means
         * none.
         */
        private int saleService;//1,2,有货。0无货
        private int isCollect;//1 已收藏 0未收藏

        public String getHeadUrl() {
            return headUrl;
        }

        public void setHeadUrl(String headUrl) {
            this.headUrl = headUrl;
        }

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

        public String getSmallTitle() {
            return smallTitle;
        }

        public void setSmallTitle(String smallTitle) {
            this.smallTitle = smallTitle;
        }

        public int getSaleService() {
            return saleService;
        }

        public void setSaleService(int saleService) {
            this.saleService = saleService;
        }

        public int getIsCollect() {
            return isCollect;
        }

        public void setIsCollect(int isCollect) {
            this.isCollect = isCollect;
        }
    }
}
