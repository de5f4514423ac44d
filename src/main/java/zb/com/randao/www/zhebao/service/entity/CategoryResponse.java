/*
 * Bean for one first- or second-level product category, linked to its parent through pid; it
 * carries an icon in imgUrl rather than the pic field used by CategoryGroupResponse's categories.
 */
package zb.com.randao.www.zhebao.service.entity;

import java.io.Serializable;

/**
 * 商品分类（一级、二级）
 */
public class CategoryResponse implements Serializable {

    private int id;//分类ID，-1 表示全部
    private int pid;//上级分类ID
    private String name;//分类名称
    private String imgUrl;//分类图标

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
