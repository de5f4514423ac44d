/*
 * A serializable market entry. Since the id is a primitive int, the all-markets choice is marked
 * by a value, never by null.
 */
package zb.com.randao.www.zhebao.service.entity;

import java.io.Serializable;

/**
 * 市场
 */
public class MarketResponse implements Serializable {

    private int id;//市场ID，-1 表示全部
    private String name;//市场名称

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
