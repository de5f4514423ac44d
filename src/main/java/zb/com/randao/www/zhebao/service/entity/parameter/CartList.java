/*
 * Holds one cart entry's product id and quantity, both kept as strings, and turns them into a JSON
 * object keyed productId and number for building request bodies.
 */
package zb.com.randao.www.zhebao.service.entity.parameter;

import android.util.Log;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class CartList implements Serializable{

    private String number;

    private String productId;

    public CartList(String number,String productId){
        this.number = number;
        this.productId = productId;
    }

    public CartList(){}

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    /**
     * A new object is built on each call; if a put throws, the error is only logged and the object
     * is returned with whatever keys were already set.
     */
    public JSONObject getJSONObject(){
        JSONObject object = new JSONObject();
        try {
            object.put("productId",productId);
            object.put("number",number);
        } catch (JSONException e) {
            Log.i("JSONException: ",e.getMessage());
        }
        return object;
    }

    @Override
    public String toString() {
        // With number "2" and productId "15" this gives {number=2, productId=15}.
        return "{" +
                "number=" + number +
                ", productId=" + productId +
                '}';
    }
}
