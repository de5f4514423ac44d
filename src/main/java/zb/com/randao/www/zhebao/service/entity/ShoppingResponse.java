/*
 * Models the shopping cart as a tree of valid items, grouped shop → goods → colour/size entry,
 * plus a separate list of items no longer valid. Each valid level carries its own check flag for
 * on-device selection and its own cityId. Nothing here links a parent's values to its children's,
 * so callers must keep the levels in step themselves. Invalid items use a trimmed entry type with
 * no price, city or check. Both top-level lists start null, so callers must null-check before
 * iterating.
 */
package zb.com.randao.www.zhebao.service.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class ShoppingResponse implements Serializable {
    /**
     * Null until set, so check it before iterating or asking its size.
     */
    private List<ShopCartVoListBean> shopCartVoList;//有效的购物车，按店铺分组
    /**
     * Null until set; it is independent of shopCartVoList, and an item would normally appear in
     * only one of them.
     */
    private List<InvalidCartListBean> invalidCartList;//已失效的购物车商品

    public List<ShopCartVoListBean> getShopCartVoList() {
        return shopCartVoList;
    }

    public void setShopCartVoList(List<ShopCartVoListBean> shopCartVoList) {
        this.shopCartVoList = shopCartVoList;
    }

    public List<InvalidCartListBean> getInvalidCartList() {
        return invalidCartList;
    }

    public void setInvalidCartList(List<InvalidCartListBean> invalidCartList) {
        this.invalidCartList = invalidCartList;
    }

    /**
     * One shop group. It must be Serializable because the outer list holds these.
     */
    public static class ShopCartVoListBean implements Serializable {
        private String marketName;//所属市场
        private String shopNum;//店铺号
        private String shipAddr;//发货地
        /**
         * The same field also appears on each goods and each entry below. No code here checks that
         * the three values agree, so a city check can be done at whichever level is being
         * selected.
         */
        private int cityId;//发货城市id，不同城市不能同时下单
        /**
         * setCheck changes only this flag and does not cascade into cartGoodsVoList. Selecting a
         * whole shop therefore means setting each goods' and each entry's flag as well.
         */
        private boolean check;//界面勾选状态，本地使用
        /**
         * Null until set, like the top-level lists.
         */
        private List<CartGoodsVoListBean> cartGoodsVoList;//店铺下的商品

        public String getMarketName() {
            return marketName;
        }

        public void setMarketName(String marketName) {
            this.marketName = marketName;
        }

        public String getShopNum() {
            return shopNum;
        }

        public void setShopNum(String shopNum) {
            this.shopNum = shopNum;
        }

        public String getShipAddr() {
            return shipAddr;
        }

        public void setShipAddr(String shipAddr) {
            this.shipAddr = shipAddr;
        }

        public int getCityId() {
            return cityId;
        }

        public void setCityId(int cityId) {
            this.cityId = cityId;
        }

        public boolean getCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        public List<CartGoodsVoListBean> getCartGoodsVoList() {
            return cartGoodsVoList;
        }

        public void setCartGoodsVoList(List<CartGoodsVoListBean> cartGoodsVoList) {
            this.cartGoodsVoList = cartGoodsVoList;
        }

        /**
         * One goods item (style) within a shop. Its entries in cartVoList differ by colour and
         * size but share this name, goodsSn and picture.
         */
        public static class CartGoodsVoListBean implements Serializable {
            private String name;//商品名称
            private String goodsSn;//货号
            private String picUrl;//商品图片
            private int cityId;//发货城市id
            /**
             * Like the shop flag, it does not reach down into cartVoList or up to the shop. A
             * fully selected goods item and its selected entries are separate states.
             */
            private boolean check;//界面勾选状态，本地使用
            /**
             * Null until set; an entry's id here is what identifies the cart row, not goodsSn.
             */
            private List<CartVoListBean> cartVoList;//该商品下各颜色尺码的购物车条目

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getGoodsSn() {
                return goodsSn;
            }

            public void setGoodsSn(String goodsSn) {
                this.goodsSn = goodsSn;
            }

            public String getPicUrl() {
                return picUrl;
            }

            public void setPicUrl(String picUrl) {
                this.picUrl = picUrl;
            }

            public int getCityId() {
                return cityId;
            }

            public void setCityId(int cityId) {
                this.cityId = cityId;
            }

            public boolean getCheck() {
                return check;
            }

            public void setCheck(boolean check) {
                this.check = check;
            }

            public List<CartVoListBean> getCartVoList() {
                return cartVoList;
            }

            public void setCartVoList(List<CartVoListBean> cartVoList) {
                this.cartVoList = cartVoList;
            }

            /**
             * Leaf of the valid tree and the only level with a cart row id, price and quantity.
             */
            public static class CartVoListBean implements Serializable {
                private int id;//购物车条目id
                private String color;//颜色
                private String size;//尺码
                /**
                 * No line total is stored. It would be price.multiply(BigDecimal.valueOf(number)),
                 * for example 39.90 × 3 = 119.70, kept exact by BigDecimal.
                 */
                private BigDecimal price;//单价，单位元
                private int number;//数量
                private int cityId;//发货城市id
                /**
                 * Leaf selection flag; false on a new object.
                 */
                private boolean check;//界面勾选状态，本地使用

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public String getColor() {
                    return color;
                }

                public void setColor(String color) {
                    this.color = color;
                }

                public String getSize() {
                    return size;
                }

                public void setSize(String size) {
                    this.size = size;
                }

                public BigDecimal getPrice() {
                    return price;
                }

                public void setPrice(BigDecimal price) {
                    this.price = price;
                }

                public int getNumber() {
                    return number;
                }

                public void setNumber(int number) {
                    this.number = number;
                }

                public int getCityId() {
                    return cityId;
                }

                public void setCityId(int cityId) {
                    this.cityId = cityId;
                }

                public boolean getCheck() {
                    return check;
                }

                public void setCheck(boolean check) {
                    this.check = check;
                }
            }
        }
    }

    /**
     * One goods item that can no longer be ordered. It has no cityId or check, so it cannot join
     * the selection logic of the valid tree.
     */
    public static class InvalidCartListBean implements Serializable {
        private int id;//失效商品id
        private String name;//商品名称
        private String goodsSn;//货号
        private String picUrl;//商品图片
        /**
         * Uses CartVoListBeanX, a separate type from the valid entry, so invalid entries cannot be
         * mixed into a valid goods item's list by type.
         */
        private List<CartVoListBeanX> cartVoList;//失效的购物车条目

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

        public String getGoodsSn() {
            return goodsSn;
        }

        public void setGoodsSn(String goodsSn) {
            this.goodsSn = goodsSn;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public List<CartVoListBeanX> getCartVoList() {
            return cartVoList;
        }

        public void setCartVoList(List<CartVoListBeanX> cartVoList) {
            this.cartVoList = cartVoList;
        }

        /**
         * Trimmed entry with id, colour, size and count only. It has no price, city or check, so
         * invalid lines cannot be priced or selected through this type.
         */
        public static class CartVoListBeanX implements Serializable {
            private int id;//购物车条目id
            private String color;//颜色
            private String size;//尺码
            private int number;//数量

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getColor() {
                return color;
            }

            public void setColor(String color) {
                this.color = color;
            }

            public String getSize() {
                return size;
            }

            public void setSize(String size) {
                this.size = size;
            }

            public int getNumber() {
                return number;
            }

            public void setNumber(int number) {
                this.number = number;
            }
        }
    }
}
