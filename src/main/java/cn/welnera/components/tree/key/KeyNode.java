/*
 * Tree node whose parent is found by key prefix: a child belongs under a node when the child's id
 * starts with that node's id, so "0101" goes under "01". KeyRootNode supplies the top level.
 */
package cn.welnera.components.tree.key;

import cn.hutool.core.util.StrUtil;
import cn.welnera.components.tree.Node;

public class KeyNode extends Node<KeyNode> {
    private static final long serialVersionUID = 1120692622100234009L;

    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * 添加子节点.
     * <ul>
     *     <li>先尝试添加到子节点</li>
     *     <li>否则，如果 child 以当前节点开头，添加到当前节点的子节点</li>
     * </ul>
     *
     * @param child 子节点.
     */
    @Override
    public boolean addChildren(KeyNode child) {
        if (addToChildren(child)) {
            return true;
        }

        // Descendants were tried first, so "010203" lands under "0102" rather than "01" when both
        // exist.
        if (StrUtil.startWith(child.id, id)) {
            return this.add(child);
        }

        return false;
    }

    private boolean addToChildren(KeyNode child) {
        if (!has()) {
            return false;
        }
        for (KeyNode node : get()) {
            if (node.addChildren(child)) {
                return true;
            }
        }

        return false;
    }

    /**
     * 根节点的判断依据.
     *
     * @return 如果 id 为空，则视为是根节点.
     */
    @Override
    protected boolean root() {
        // KeyRootNode attaches nodes whose id is null or empty directly, without a prefix search.
        return id == null || "".equals(id);
    }

    @Override
    public String toString() {
        return "KeyNode [id=" + id + ", name=" + getName() + "]";
    }

}
