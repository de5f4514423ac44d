/*
 * Bean for customer-service contact details, holding a contact name and a phone number as strings.
 */
package zb.com.randao.www.zhebao.service.entity;

import java.io.Serializable;

/**
 * 客服联系方式
 */
public class ContactWayResponse implements Serializable {

    private String contactName;//联系人
    private String tel;//电话

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }
}
