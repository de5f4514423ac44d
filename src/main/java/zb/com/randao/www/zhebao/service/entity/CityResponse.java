/*
 * Bean for one city, holding just an id and a display name, serializable like the other response
 * beans.
 */
package zb.com.randao.www.zhebao.service.entity;

import java.io.Serializable;

/**
 * 城市
 */
public class CityResponse implements Serializable {

    private int id;//城市ID
    private String name;//城市名称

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
