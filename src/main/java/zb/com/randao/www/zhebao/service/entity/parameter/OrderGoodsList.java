/*
 * Carries an order line id and a quantity as ints and turns them into JSON under orderGoodsId and
 * number; both stay 0 until the setters fill them, as no constructor takes values.
 */
package zb.com.randao.www.zhebao.service.entity.parameter;

import android.util.Log;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderGoodsList implements Serializable{

   private int orderGoodsId;

   private int number;

   public int getOrderGoodsId() {
       return orderGoodsId;
   }

   public void setOrderGoodsId(int orderGoodsId) {
       this.orderGoodsId = orderGoodsId;
   }

   public int getNumber() {
       return number;
   }

   public void setNumber(int number) {
       this.number = number;
   }

   /**
    * The ints go in as JSON numbers, unlike CartList, which sends strings.
    */
   public JSONObject getJSONObject(){
       JSONObject object = new JSONObject();
       try {
           object.put("orderGoodsId",this.orderGoodsId);
           object.put("number",this.number);
       } catch (JSONException e) {
           Log.i("JSONException: ",e.getMessage());
       }
       return object;
   }
}
