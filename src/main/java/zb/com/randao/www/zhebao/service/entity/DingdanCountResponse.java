/*
 * Serializable holder for per-status order counts: unpaid, awaiting shipment and awaiting receipt.
 * The fields are plain ints, so a count that is never set stays 0 rather than null, and there is
 * no total field.
 */
package zb.com.randao.www.zhebao.service.entity;

import java.io.Serializable;

public class DingdanCountResponse implements Serializable {
    private int unpaidCount;//待支付订单

    private int shipCount;//待发货

    private int waitCount;//待收货

    public int getUnpaidCount() {
        return unpaidCount;
    }

    public void setUnpaidCount(int unpaidCount) {
        this.unpaidCount = unpaidCount;
    }

    public int getShipCount() {
        return shipCount;
    }

    public void setShipCount(int shipCount) {
        this.shipCount = shipCount;
    }

    public int getWaitCount() {
        return waitCount;
    }

    public void setWaitCount(int waitCount) {
        this.waitCount = waitCount;
    }
}
