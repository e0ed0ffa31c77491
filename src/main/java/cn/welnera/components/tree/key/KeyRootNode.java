/*
 * Top of a KeyNode tree: roots and nodes whose id has no matching prefix node are attached
 * directly beneath it, and toString renders the children as JSON.
 */
package cn.welnera.components.tree.key;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;

public class KeyRootNode extends KeyNode {
    private static final long serialVersionUID = 1120692622100234009L;

    public KeyRootNode() {
        setChildren(new ArrayList<>());
    }

    @Override
    public boolean addChildren(KeyNode child) {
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
