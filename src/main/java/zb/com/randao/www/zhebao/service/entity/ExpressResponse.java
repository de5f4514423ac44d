/*
 * One tracking node of a shipment: a description and its time, both kept as unparsed strings, so
 * this bean neither orders nor validates nodes.
 */
package zb.com.randao.www.zhebao.service.entity;

import java.io.Serializable;

public class ExpressResponse implements Serializable {
    private String context;//物流节点描述
    private String ftime;//节点时间

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public String getFtime() {
        return ftime;
    }

    public void setFtime(String ftime) {
        this.ftime = ftime;
    }
}
