/*
 * Checks that SimpleRootNode nests nodes by id and pid. pid 0 puts a node at the top level, and a
 * pid that matches an id puts the node under that parent. toString renders the top-level list as
 * JSON with keys in alphabetical order and spread false.
 */
package cn.welnera.components.tree.id;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class SimpleRootNodeTest {

    private static SimpleNode<Integer> node(Integer id, Integer pid, String name) {
        SimpleNode<Integer> node = new SimpleNode<>();
        node.setId(id);
        node.setPid(pid);
        node.setName(name);
        return node;
    }

    @Test
    public void nestsByIdAndPid() {
        SimpleRootNode<Integer> root = new SimpleRootNode<>();
        root.addChildren(node(1, 0, "a"));
        root.addChildren(node(2, 1, "b"));
        root.addChildren(node(3, 0, "c"));
        // Leaf nodes have no children key because their child list stays null.
        assertEquals("[{\"children\":[{\"id\":2,\"name\":\"b\",\"pid\":1,\"spread\":false}],\"id\":1,\"name\":\"a\",\"pid\":0,\"spread\":false},"
                + "{\"id\":3,\"name\":\"c\",\"pid\":0,\"spread\":false}]", root.toString());
    }
}
