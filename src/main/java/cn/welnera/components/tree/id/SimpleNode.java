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
    public boolean addChildren(SimpleNode<K> children) {
        if (addToChildren(children)) {
            return true;
        }

        if (Objects.equals(children.pid, id)) {
            return this.add(children);
        }

        return false;
    }

    @Override
    public String toString() {
        return "KeyNode [id=" + id + ", pid=" + pid + ", name=" + getName() + "]";
    }

    @Override
    protected boolean root() {
        return id == null || pid == null;
    }

    private boolean addToChildren(SimpleNode<K> children) {
        if (!has()) {
            return false;
        }

        for (SimpleNode<K> node : get()) {
            if (node.addChildren(children)) {
                return true;
            }
        }

        return false;
    }

}
