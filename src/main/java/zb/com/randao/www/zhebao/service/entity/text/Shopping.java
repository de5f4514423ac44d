/*
 * Groups a list of ShoppingTwo items under one boolean that the field comment marks as the
 * product-edit switch. The list reference is stored as given, so later changes to it show here.
 */
package zb.com.randao.www.zhebao.service.entity.text;

import java.io.Serializable;
import java.util.List;

public class Shopping implements Serializable{

    //商品编辑
    private boolean isFlag;

    private List<ShoppingTwo> list;

    public Shopping(boolean isFlag,List<ShoppingTwo> list){
        this.isFlag = isFlag;
        this.list = list;
    }

    public Shopping(){}

    public boolean isFlag() {
        return isFlag;
    }

    public void setFlag(boolean flag) {
        isFlag = flag;
    }

    public List<ShoppingTwo> getList() {
        return list;
    }

    public void setList(List<ShoppingTwo> list) {
        this.list = list;
    }
}
