/*
 * Holds one page of news items as serializable beans. The outer object keeps a list of records,
 * and each record carries an item's text, images, author and counters. Accessors only store and
 * return references, so the list from getRecords is the same object this response holds.
 */
package zb.com.randao.www.zhebao.service.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class NewsListResponse implements Serializable {
    /**
     * Begins as an empty ArrayList, so a new response has zero records rather than null;
     * setRecords may still replace it with null.
     */
    private List<RecordsBean> records = new ArrayList<>();//当前页的资讯

    public List<RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    /**
     * Unlike the detail view's item, each record carries commentNum and headImg but no isFootprint
     * flag, so a list entry holds counts only.
     */
    public static class RecordsBean implements Serializable {
        private int id;//资讯id
        private String title;//标题
        private String content;//内容（规则类为 html）
        /**
         * Not initialised, so it is null on a new record until set, whereas the outer records list
         * starts empty.
         */
        private List<String> imgStr;//图片地址
        private String username;//发布人
        private String headImg;//发布人头像
        private String createTime;//发布时间
        private int againstNum;//点赞数
        private int commentNum;//评论数
        private int browseNum;//浏览数

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public List<String> getImgStr() {
            return imgStr;
        }

        public void setImgStr(List<String> imgStr) {
            this.imgStr = imgStr;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getHeadImg() {
            return headImg;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public int getAgainstNum() {
            return againstNum;
        }

        public void setAgainstNum(int againstNum) {
            this.againstNum = againstNum;
        }

        public int getCommentNum() {
            return commentNum;
        }

        public void setCommentNum(int commentNum) {
            this.commentNum = commentNum;
        }

        public int getBrowseNum() {
            return browseNum;
        }

        public void setBrowseNum(int browseNum) {
            this.browseNum = browseNum;
        }
    }
}
