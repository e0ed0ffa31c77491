/*
 * Top of a SimpleNode tree: it starts with an empty child list, attaches roots and nodes whose
 * parent is not found directly beneath itself, and renders its children as a JSON array.
 */
package cn.welnera.components.tree.id;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;

public class SimpleRootNode<K> extends SimpleNode<K> {
    private static final long serialVersionUID = 1120692622100234009L;

    public SimpleRootNode() {
        setChildren(new ArrayList<>());
    }

    @Override
    public boolean addChildren(SimpleNode<K> child) {
        if (!child.root() && super.addChildren(child)) {
            return true;
        }

        return super.add(child);
    }

    @Override
    public String toString() {
        return JSON.toJSONString(getChildren());
    }
}
