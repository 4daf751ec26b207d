/*
 * Holds one two-level tag group: a parent id and name plus a list of child tags, each with its own
 * id and name. Getters and setters pass values straight through.
 */
package com.beldetec.goldbird.http.bean.article;

import java.util.List;

/**
 * 文章标签
 */
public class GetArticleTabBean {
    /**
     * The ids are Strings, not numbers, so comparing two of them needs equals, not ==.
     */
    private String parentId;
    private String parentName;
    /**
     * Stays null until set, so callers must check before iterating.
     */
    private List<ChildrenBean> children;

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getParentName() {
        return parentName;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }

    public List<ChildrenBean> getChildren() {
        return children;
    }

    public void setChildren(List<ChildrenBean> children) {
        this.children = children;
    }

    /**
     * Static, so a ChildrenBean can be created with no enclosing GetArticleTabBean instance.
     */
    public static class ChildrenBean {
        private String childId;
        private String childName;

        public String getChildId() {
            return childId;
        }

        public void setChildId(String childId) {
            this.childId = childId;
        }

        public String getChildName() {
            return childName;
        }

        public void setChildName(String childName) {
            this.childName = childName;
        }
    }
}
