/*
 * Base for tree nodes. Each node has a name and a child list that stays null until it is first
 * needed. Subclasses decide in addChildren where a new child belongs and use add to attach it
 * directly. getSpread returns false unless a subclass overrides it.
 */
package cn.welnera.components.tree;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * layui 树节点
 *
 * @param <T> 子节点类型
 */
public abstract class Node<T extends Node<T>> implements Serializable {
    private static final long serialVersionUID = 1L;

    private String name;
    private List<T> children;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * 是否展开
     */
    public Boolean getSpread() {
        return false;
    }

    public List<T> getChildren() {
        return children;
    }

    public void setChildren(List<T> children) {
        this.children = children;
    }

    /**
     * 添加子节点，可以添加到当前节点或其子节点时返回true.
     *
     * @param child 子节点.
     */
    public abstract boolean addChildren(T child);

    /**
     * 是否根节点.
     */
    protected abstract boolean root();

    /**
     * 是否有子节点.
     */
    public boolean has() {
        return children != null && !children.isEmpty();
    }

    /**
     * 子节点.
     */
    public List<T> get() {
        // Returns the same list as getChildren, which is null until the first add or setChildren
        // call.
        return children;
    }

    /**
     * 直接添加为当前节点的子节点.
     *
     * @param child 子节点.
     * @return true
     */
    public boolean add(T child) {
        // The list is created on the first add, so a node that never gets children keeps a null
        // list; has() treats that the same as an empty list.
        if (children == null) {
            children = new ArrayList<>();
        }
        return children.add(child);
    }
}
