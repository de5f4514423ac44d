/*
 * Serializable bean for a shipping address, filled either from JSON or through the all-fields
 * constructor; it only holds data behind getters and setters.
 */
package zb.com.randao.www.zhebao.service.entity;

import java.io.Serializable;

/**
 * 收货地址
 */
public class AddressResponse implements Serializable {

    private int id;//地址ID，-1 表示未保存的地址
    private String name;//收货人
    /**
     * Owner of the address, kept apart from name, which is the recipient and may be someone else.
     */
    private int userId;//用户ID
    private String province;//省
    private String city;//市
    private String county;//区/县
    /**
     * Holds only the street part; province, city and county are separate fields, so a full address
     * is built by joining all four in that order.
     */
    private String addressDetail;//详细地址
    private String tel;//手机号
    private String addTime;//添加时间

    /**
     * Leaves every field at its default, so id here is 0, not the -1 used for an unsaved address,
     * and every string is null.
     */
    public AddressResponse() {
    }

    /**
     * Sets all nine fields in declaration order, which is easy to misalign because six of the
     * arguments are strings.
     */
    public AddressResponse(int id, String name, int userId, String province, String city, String county, String addressDetail, String tel, String addTime) {
        this.id = id;
        this.name = name;
        this.userId = userId;
        this.province = province;
        this.city = city;
        this.county = county;
        this.addressDetail = addressDetail;
        this.tel = tel;
        this.addTime = addTime;
    }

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

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCounty() {
        return county;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public String getAddressDetail() {
        return addressDetail;
    }

    public void setAddressDetail(String addressDetail) {
        this.addressDetail = addressDetail;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getAddTime() {
        return addTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }
}
