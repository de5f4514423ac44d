/*
 * Carries the detail view of one news item: a top-level like count, the item itself, and one page
 * of comments, each comment holding its own replies. Data nests from the outside in, from the
 * response to CommentsIPageBean to RecordsBean to ReplyListBean. Every level is Serializable, so
 * the whole tree serializes together. No list or nested object here is initialised, so on a new
 * instance information, commentsIPage, records, imgStr and replyList are all null until set.
 * Accessors store and return references directly and compute nothing.
 */
package zb.com.randao.www.zhebao.service.entity;

import java.io.Serializable;
import java.util.List;

public class NewsDetailsResponse implements Serializable {
    /**
     * Separate from information.againstNum; nothing in this class keeps the two like counts equal.
     */
    private int count;//点赞数
    private InformationBean information;//资讯内容
    /**
     * Null until set, so a response without comment data leaves getCommentsIPage() returning null
     * rather than an empty page.
     */
    private CommentsIPageBean commentsIPage;//评论分页

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public InformationBean getInformation() {
        return information;
    }

    public void setInformation(InformationBean information) {
        this.information = information;
    }

    public CommentsIPageBean getCommentsIPage() {
        return commentsIPage;
    }

    public void setCommentsIPage(CommentsIPageBean commentsIPage) {
        this.commentsIPage = commentsIPage;
    }

    /**
     * The news item itself. browseNum and againstNum are plain ints with no bounds here, and both
     * are 0 on a new instance.
     */
    public static class InformationBean implements Serializable {
        private int id;//资讯id
        private String title;//标题
        private String content;//内容
        /**
         * Holds image addresses as strings only. It is null on a new instance and may also be set
         * to an empty list, so readers have to handle both cases.
         */
        private List<String> imgStr;//图片地址
        private String username;//发布人
        private String createTime;//发布时间
        private int browseNum;//浏览数
        private int againstNum;//点赞数
        /**
         * Only the value 2 has a stated meaning. A new instance holds 0, so a reader that tests
         * isFootprint == 2 treats an unset value as not liked.
         */
        private int isFootprint;//2 当前用户已点赞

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

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public int getBrowseNum() {
            return browseNum;
        }

        public void setBrowseNum(int browseNum) {
            this.browseNum = browseNum;
        }

        public int getAgainstNum() {
            return againstNum;
        }

        public void setAgainstNum(int againstNum) {
            this.againstNum = againstNum;
        }

        public int getIsFootprint() {
            return isFootprint;
        }

        public void setIsFootprint(int isFootprint) {
            this.isFootprint = isFootprint;
        }
    }

    /**
     * Holds only the records of the comment page; it has no field for a page number or totals.
     */
    public static class CommentsIPageBean implements Serializable {
        private List<RecordsBean> records;//当前页的评论

        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        /**
         * One top-level comment. informationId ties it back to the news item's id. userId
         * identifies the author independently of username, so two authors with the same display
         * name stay distinct.
         */
        public static class RecordsBean implements Serializable {
            private int id;//评论id
            private int informationId;//所属资讯id
            private int userId;//评论人id
            private String username;//评论人
            private String headImg;//评论人头像
            private String content;//评论内容
            private String createTime;//评论时间
            /**
             * Replies sit one level below their comment. ReplyListBean has no id or reply-to
             * field, so this nesting is the only link between a reply and its comment.
             */
            private List<ReplyListBean> replyList;//该评论下的回复

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getInformationId() {
                return informationId;
            }

            public void setInformationId(int informationId) {
                this.informationId = informationId;
            }

            public int getUserId() {
                return userId;
            }

            public void setUserId(int userId) {
                this.userId = userId;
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

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public List<ReplyListBean> getReplyList() {
                return replyList;
            }

            public void setReplyList(List<ReplyListBean> replyList) {
                this.replyList = replyList;
            }

            /**
             * One reply. All four fields are strings, createTime included, so times are kept as
             * sent and never parsed here.
             */
            public static class ReplyListBean implements Serializable {
                private String replyUserName;//回复人
                private String headImg;//回复人头像
                private String replyContent;//回复内容
                private String createTime;//回复时间

                public String getReplyUserName() {
                    return replyUserName;
                }

                public void setReplyUserName(String replyUserName) {
                    this.replyUserName = replyUserName;
                }

                public String getHeadImg() {
                    return headImg;
                }

                public void setHeadImg(String headImg) {
                    this.headImg = headImg;
                }

                public String getReplyContent() {
                    return replyContent;
                }

                public void setReplyContent(String replyContent) {
                    this.replyContent = replyContent;
                }

                public String getCreateTime() {
                    return createTime;
                }

                public void setCreateTime(String createTime) {
                    this.createTime = createTime;
                }
            }
        }
    }
}
