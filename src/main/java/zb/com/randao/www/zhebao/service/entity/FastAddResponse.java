/*
 * Parcelable holder for a city id and a list of integer ids, which Android components can pass to
 * each other inside a Parcel.
 */
package zb.com.randao.www.zhebao.service.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class FastAddResponse implements Parcelable {
    private int cityId;//城市ID
    private List<Integer> carIdList;

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public List<Integer> getCarIdList() {
        return carIdList;
    }

    public void setCarIdList(List<Integer> carIdList) {
        this.carIdList = carIdList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order, cityId then carIdList, must match the read order in the Parcel
        // constructor; swapping either side corrupts both fields.
        dest.writeInt(this.cityId);
        dest.writeList(this.carIdList);
    }

    public FastAddResponse() {
    }

    protected FastAddResponse(Parcel in) {
        this.cityId = in.readInt();
        // A fresh list is always created before reading, so carIdList is non-null after
        // unparcelling; the Integer class loader lets readList rebuild the boxed values.
        this.carIdList = new ArrayList<Integer>();
        in.readList(this.carIdList, Integer.class.getClassLoader());
    }

    public static final Parcelable.Creator<FastAddResponse> CREATOR = new Parcelable.Creator<FastAddResponse>() {
        @Override
        public FastAddResponse createFromParcel(Parcel source) {
            return new FastAddResponse(source);
        }

        @Override
        public FastAddResponse[] newArray(int size) {
            return new FastAddResponse[size];
        }
    };
}
