/*
 * JSON bean for the product-library category list: each group carries a name and its categories,
 * and each category carries an id, a parent id, a name and a picture. Unlike the paged beans,
 * categoryList has no default, so it is null when the reply omits it.
 */
package zb.com.randao.www.zhebao.service.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 商品库：按分组列出的分类
 */
public class CategoryGroupResponse implements Serializable {

    private String groupName;//分组名称
    private List<CategoryListBean> categoryList;//分组下的分类

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public List<CategoryListBean> getCategoryList() {
        return categoryList;
    }

    public void setCategoryList(List<CategoryListBean> categoryList) {
        this.categoryList = categoryList;
    }

    public static class CategoryListBean implements Serializable {

        private int id;//分类ID
        /**
         * Links a category to its parent by id, so a category and its parent can be matched by
         * comparing pid with id.
         */
        private int pid;//上级分类ID
        private String name;//分类名称
        private String pic;//分类图片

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

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }
    }
}
