/*
 * Serializable holder for the user's favourite counts, goodsCount for goods and shopCount for
 * shops, both plain ints that stay 0 until set.
 */
package zb.com.randao.www.zhebao.service.entity;

import java.io.Serializable;

public class CollectCountResponse implements Serializable {
    private int goodsCount;//商品收藏数
    private int shopCount;//店铺收藏数

    public int getGoodsCount() {
        return goodsCount;
    }

    public void setGoodsCount(int goodsCount) {
        this.goodsCount = goodsCount;
    }

    public int getShopCount() {
        return shopCount;
    }

    public void setShopCount(int shopCount) {
        this.shopCount = shopCount;
    }
}
