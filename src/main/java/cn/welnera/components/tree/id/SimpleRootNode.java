package cn.welnera.components.tree.id;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;

public class SimpleRootNode<K> extends SimpleNode<K> {
    private static final long serialVersionUID = 1120692622100234009L;

    public SimpleRootNode() {
        setChildren(new ArrayList<>());
    }

    @Override
    public boolean addChildren(SimpleNode<K> children) {
        if (!children.root() && super.addChildren(children)) {
            return true;
        }

        return super.add(children);
    }

    @Override
    public String toString() {
        return JSON.toJSONString(getChildren());
    }
}
