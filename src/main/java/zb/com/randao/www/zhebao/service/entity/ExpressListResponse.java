/*
 * One courier company entry, an int id paired with its display name, held as a serializable bean
 * with plain accessors and no checks.
 */
package zb.com.randao.www.zhebao.service.entity;

import java.io.Serializable;

public class ExpressListResponse implements Serializable {
    private int id;//快递公司id
    private String name;//快递公司名称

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
