/*
 * Parcelable navigation entry made of a title, an icon address, and a link whose meaning depends
 * on linkType, where linkUrl holds the id of the goods, shop or module to open. It travels between
 * components inside a Parcel, and toString prints all four fields.
 */
package zb.com.randao.www.zhebao.service.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class NavResponse implements Parcelable {
    private String title;//	String	标题
    private int linkType;//	Int	类型：1商品详情 2店铺 3模块
    private String imgUrl;//	String	导航图标
    /**
     * linkUrl is a String even though it carries an id, so a caller that needs a number must parse
     * it and handle a value that is not numeric.
     */
    private String linkUrl;//	String	链接：商品ID 店铺ID 模块ID

    @Override
    public String toString() {
        return "NavResponse{" +
                "title='" + title + '\'' +
                ", linkType=" + linkType +
                ", imgUrl='" + imgUrl + '\'' +
                ", linkUrl='" + linkUrl + '\'' +
                '}';
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getLinkType() {
        return linkType;
    }

    public void setLinkType(int linkType) {
        this.linkType = linkType;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written as String, int, String, String; the Parcel constructor reads in exactly this
        // order, so the two must change together.
        dest.writeString(this.title);
        dest.writeInt(this.linkType);
        dest.writeString(this.imgUrl);
        dest.writeString(this.linkUrl);
    }

    public NavResponse() {
    }

    protected NavResponse(Parcel in) {
        this.title = in.readString();
        this.linkType = in.readInt();
        this.imgUrl = in.readString();
        this.linkUrl = in.readString();
    }

    public static final Parcelable.Creator<NavResponse> CREATOR = new Parcelable.Creator<NavResponse>() {
        @Override
        public NavResponse createFromParcel(Parcel source) {
            return new NavResponse(source);
        }

        @Override
        public NavResponse[] newArray(int size) {
            return new NavResponse[size];
        }
    };
}
