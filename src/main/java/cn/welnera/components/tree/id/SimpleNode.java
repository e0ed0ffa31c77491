/*
 * Tree node linked by id and parent id. addChildren places a node under the first node in this
 * subtree whose id equals the child's pid, searching existing children depth-first before trying
 * this node itself. A node with a null id or null pid counts as a root.
 */
package cn.welnera.components.tree.id;

import cn.welnera.components.tree.Node;

import java.util.Objects;

public class SimpleNode<K> extends Node<SimpleNode<K>> {
    private static final long serialVersionUID = 1120692622100234009L;
    private K id;
    private K pid;

    public K getId() {
        return id;
    }

    public void setId(K id) {
        this.id = id;
    }

    public K getPid() {
        return pid;
    }

    public void setPid(K pid) {
        this.pid = pid;
    }

    @Override
    public boolean addChildren(SimpleNode<K> child) {
        // Descendants are tried first in child order; false is returned only if no node in this
        // subtree has an id equal to the child's pid.
        if (addToChildren(child)) {
            return true;
        }

        // Objects.equals treats two nulls as equal, so a child with a null pid also matches a node
        // with a null id.
        if (Objects.equals(child.pid, id)) {
            return this.add(child);
        }

        return false;
    }

    @Override
    public String toString() {
        return "KeyNode [id=" + id + ", pid=" + pid + ", name=" + getName() + "]";
    }

    @Override
    protected boolean root() {
        // SimpleRootNode uses this to attach a node directly instead of searching for its parent.
        return id == null || pid == null;
    }

    private boolean addToChildren(SimpleNode<K> child) {
        if (!has()) {
            return false;
        }

        for (SimpleNode<K> node : get()) {
            if (node.addChildren(child)) {
                return true;
            }
        }

        return false;
    }

}
