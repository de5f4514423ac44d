/*
 * Serializable holder for one delivery-fee option: courier id and name, base and additional-piece
 * fees kept as strings, and a flag marking the preferred courier.
 */
package zb.com.randao.www.zhebao.service.entity;

import java.io.Serializable;

public class FeeResponse implements Serializable {
    private int expressId;//快递id
    private String name;//快递名称
    private String firstPrice;//基础配送费
    private String nextPrice;//续件配送费
    /**
     * A boxed Boolean that defaults to false, though the constructor and setCheck can still store
     * null, so callers that unbox getCheck should expect that.
     */
    private Boolean isCheck = false; //参数为true，表示优选快递返回true不可修改;

    public FeeResponse() {
    }

    /**
     * The argument order maps id to expressId and price to firstPrice; nextPrice and check go to
     * the fields with the same role.
     */
    public FeeResponse(int id, String name, String price, String nextPrice, Boolean check) {
        this.expressId = id;
        this.name = name;
        this.firstPrice = price;
        this.nextPrice = nextPrice;
        this.isCheck = check;
    }

    public int getExpressId() {
        return expressId;
    }

    public void setExpressId(int expressId) {
        this.expressId = expressId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFirstPrice() {
        return firstPrice;
    }

    public void setFirstPrice(String firstPrice) {
        this.firstPrice = firstPrice;
    }

    public String getNextPrice() {
        return nextPrice;
    }

    public void setNextPrice(String nextPrice) {
        this.nextPrice = nextPrice;
    }

    public Boolean getCheck() {
        return isCheck;
    }

    public void setCheck(Boolean check) {
        isCheck = check;
    }
}
