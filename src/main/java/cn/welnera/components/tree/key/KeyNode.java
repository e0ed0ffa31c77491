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
     *     <li>否则，如果 children 以当前节点开头，添加到当前节点的子节点</li>
     * </ul>
     *
     * @param children 子节点.
     */
    @Override
    public boolean addChildren(KeyNode children) {
        if (addToChildren(children)) {
            return true;
        }

        if (StrUtil.startWith(children.id, id)) {
            return this.add(children);
        }

        return false;
    }

    private boolean addToChildren(KeyNode children) {
        if (!has()) {
            return false;
        }
        for (KeyNode node : get()) {
            if (node.addChildren(children)) {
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
        return id == null || "".equals(id);
    }

    @Override
    public String toString() {
        return "KeyNode [id=" + id + ", name=" + getName() + "]";
    }

}
