/*
 * JSON bean for one page of bill entries; rows starts as an empty list, so a reply without rows
 * still yields a list to iterate.
 */
package zb.com.randao.www.zhebao.service.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class BillResponse implements Serializable {
    private List<RowsBean> rows = new ArrayList<>();//当前页的账单

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    public static class RowsBean implements Serializable {
        private String typeText;//账单类型文字
        /**
         * BigDecimal keeps the yuan amount exact for display, free of floating-point rounding.
         */
        private BigDecimal money;//金额，单位元
        private String addTime;//时间

        public String getTypeText() {
            return typeText;
        }

        public void setTypeText(String typeText) {
            this.typeText = typeText;
        }

        public BigDecimal getMoney() {
            return money;
        }

        public void setMoney(BigDecimal money) {
            this.money = money;
        }

        public String getAddTime() {
            return addTime;
        }

        public void setAddTime(String addTime) {
            this.addTime = addTime;
        }
    }
}
