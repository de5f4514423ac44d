/*
 * Pairs a goods id with a quantity and emits them as JSON keyed goodsId and number; the
 * no-argument constructor leaves both at 0 until the setters run.
 */
package zb.com.randao.www.zhebao.service.entity.parameter;

import android.util.Log;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class ServiceCost implements Serializable{

    private int goodsId;

    private int number;

    public ServiceCost(int goodsId,int number){
        this.goodsId = goodsId;
        this.number = number;
    }

    public ServiceCost(){}

    /**
     * A failed put is only logged, so callers get a possibly partial object rather than an
     * exception.
     */
    public JSONObject getJSONObject(){
        JSONObject object = new JSONObject();
        try {
            object.put("goodsId",goodsId);
            object.put("number",number);
        } catch (JSONException e) {
            Log.i("JSONException: ",e.getMessage());
        }
        return object;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }


    @Override
    public String toString() {
        // For goodsId 7 and number 3 this yields {goodsId=7, number=3}.
        return "{" +
                "goodsId=" + goodsId +
                ", number=" + number +
                '}';
    }
}
