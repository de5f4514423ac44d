/*
 * Pairs a header name with the items listed under it in a grouped list. Serializing a group
 * succeeds only if the stored list and its elements are serializable as well.
 */
package zb.com.randao.www.zhebao.service.entity.text;

import java.io.Serializable;
import java.util.List;

/**
 * 分组列表的一组：组名作为组头，list 为组内的条目（如客服联系方式 ContactWayResponse）。
 */
public class BazaarRight implements Serializable {

    private String name;//组名
    private List<?> list;//组内条目，保留调用方传入的列表本身

    public BazaarRight(String name, List<?> list) {
        this.name = name;
        this.list = list;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<?> getList() {
        return list;
    }

    public void setList(List<?> list) {
        this.list = list;
    }
}
