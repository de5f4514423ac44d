/*
 * A store goods category with optional children, kept as a two-level serializable tree. Each top
 * category holds a list of ChildListBean entries that have only an id and a name.
 */
package zb.com.randao.www.zhebao.service.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 店铺内的商品分类
 */
public class ShopCateResponse implements Serializable {

    private int id;//分类ID，-1 表示全部宝贝
    private String name;//分类名称
    /**
     * Declared Integer rather than int, so null can mean no count was set and stays distinct from
     * 0. Unboxing a null into an int throws NullPointerException.
     */
    private Integer goodsCount;//商品数量
    /**
     * Null on a new instance until set.
     */
    private List<ChildListBean> childList;//子分类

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

    public Integer getGoodsCount() {
        return goodsCount;
    }

    public void setGoodsCount(Integer goodsCount) {
        this.goodsCount = goodsCount;
    }

    public List<ChildListBean> getChildList() {
        return childList;
    }

    public void setChildList(List<ChildListBean> childList) {
        this.childList = childList;
    }

    public static class ChildListBean implements Serializable {

        private int id;//子分类ID
        private String name;//子分类名称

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
    }
}
