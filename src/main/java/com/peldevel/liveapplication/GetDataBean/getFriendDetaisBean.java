/*
 * Holds one content detail: author fields, text and id, image list and size, counts, int flags,
 * and a two-level comment tree in which each comment carries its own list of replies that name the
 * user replied to. Only comments, imageInfo and each comment's subCommentList have setters, so
 * those are the parts code can swap after the object is built; every other field is read-only
 * here. Unlike the entries in getFriendBean, praiseNum is a string.
 */
package com.peldevel.liveapplication.GetDataBean;

import java.util.List;

public class getFriendDetaisBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String age;
        private String avatarUrl;
        private String commentNum;
        /**
         * Null until supplied, either from outside or through setComments, which stores the given
         * list reference without copying.
         */
        private List<CommentsBean> comments;
        private String content;
        private int contentId;
        private String distance;
        private ImageInfoBean imageInfo;
        // Empty until a detail arrives: FriendDetailsActivity binds its placeholder bean first.
        private List<String> imageList = new java.util.ArrayList<>();
        private int isAttention;
        private int isPraise;
        private int isSelf;
        private String level;
        private String nickName;
        /**
         * praiseNum is a string with no setter in this class, so code here cannot raise a shown
         * "4" to "5" on this object.
         */
        private String praiseNum;
        private String publishTime;
        private int sex;
        private String typeCn;
        private String userId;

        public String getAge() {
            return age;
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public String getCommentNum() {
            return commentNum;
        }

        public List<CommentsBean> getComments() {
            return comments;
        }

        public void setComments(List<CommentsBean> comments) {
            this.comments = comments;
        }

        public String getContent() {
            return content;
        }

        public int getContentId() {
            return contentId;
        }

        public String getDistance() {
            return distance;
        }

        public ImageInfoBean getImageInfo() {
            return imageInfo;
        }

        public void setImageInfo(ImageInfoBean imageInfo) {
            this.imageInfo = imageInfo;
        }

        /**
         * Returns the live list, not a copy, so adding to the result changes this bean.
         */
        public List<String> getImageList() {
            return imageList;
        }

        public int getIsAttention() {
            return isAttention;
        }

        public int getIsPraise() {
            return isPraise;
        }

        public int getIsSelf() {
            return isSelf;
        }

        public String getLevel() {
            return level;
        }

        public String getNickName() {
            return nickName;
        }

        public String getPraiseNum() {
            return praiseNum;
        }

        public String getPublishTime() {
            return publishTime;
        }

        public int getSex() {
            return sex;
        }

        public String getTypeCn() {
            return typeCn;
        }

        public String getUserId() {
            return userId;
        }

        /**
         * One top-level comment; its replies hang under it in subCommentList, giving only two
         * levels, since SubCommentListBean has no list of its own.
         */
        public static class CommentsBean {
            private String avatarUrl;
            /**
             * commentId is a string here while the post's contentId is an int.
             */
            private String commentId;
            private String content;
            private String distance;
            private int isSelf;
            private String nickName;
            private String publishTime;
            /**
             * Null when unset; setSubCommentList replaces the whole list reference rather than
             * appending.
             */
            private List<SubCommentListBean> subCommentList;
            private String userId;

            public String getAvatarUrl() {
                return avatarUrl;
            }

            public String getCommentId() {
                return commentId;
            }

            public String getContent() {
                return content;
            }

            public String getDistance() {
                return distance;
            }

            public int getIsSelf() {
                return isSelf;
            }

            public String getNickName() {
                return nickName;
            }

            public String getPublishTime() {
                return publishTime;
            }

            public List<SubCommentListBean> getSubCommentList() {
                return subCommentList;
            }

            public void setSubCommentList(List<SubCommentListBean> subCommentList) {
                this.subCommentList = subCommentList;
            }

            public String getUserId() {
                return userId;
            }

            /**
             * Each reply names both its author (userId, nickName) and the user it answers
             * (replyUserId, replyNickName), so a reply line is built from the two pairs.
             */
            public static class SubCommentListBean {
                private String commentId;
                private String content;
                /**
                 * isSelf is an int defaulting to 0 when unset.
                 */
                private int isSelf;
                private String nickName;
                private String replyNickName;
                private String replyUserId;
                private String userId;

                public String getCommentId() {
                    return commentId;
                }

                public String getContent() {
                    return content;
                }

                public int getIsSelf() {
                    return isSelf;
                }

                public String getNickName() {
                    return nickName;
                }

                public String getReplyNickName() {
                    return replyNickName;
                }

                public String getReplyUserId() {
                    return replyUserId;
                }

                public String getUserId() {
                    return userId;
                }
            }
        }

        /**
         * Same two int fields as the ImageInfoBean in getFriendBean but a distinct nested type, so
         * an instance of one cannot be assigned to the other.
         */
        public static class ImageInfoBean {
            private int imageHeight;
            private int imageWidth;

            public int getImageHeight() {
                return imageHeight;
            }

            public int getImageWidth() {
                return imageWidth;
            }
        }
    }
}
