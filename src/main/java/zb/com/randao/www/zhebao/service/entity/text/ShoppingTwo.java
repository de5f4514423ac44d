/*
 * Wraps a single boolean that, per its comment, backs a checkbox; the no-argument constructor
 * leaves it false.
 */
package zb.com.randao.www.zhebao.service.entity.text;

import java.io.Serializable;

public class ShoppingTwo implements Serializable{

    //复选框
    private boolean isFlag;

    public ShoppingTwo(boolean isFlag){
        this.isFlag = isFlag;
    }

    public ShoppingTwo(){}

    public boolean isFlag() {
        return isFlag;
    }

    public void setFlag(boolean flag) {
        isFlag = flag;
    }
}
