/*
 * Checks that KeyRootNode nests by id prefix. 0101 starts with 01, so it goes under that node,
 * while 01 and 02 stay at the top level in insertion order.
 */
package cn.welnera.components.tree.key;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class KeyRootNodeTest {

    private static KeyNode node(String id, String name) {
        KeyNode node = new KeyNode();
        node.setId(id);
        node.setName(name);
        return node;
    }

    @Test
    public void nestsByKeyPrefix() {
        KeyRootNode root = new KeyRootNode();
        root.addChildren(node("01", "a"));
        root.addChildren(node("0101", "b"));
        root.addChildren(node("02", "c"));
        // No pid key appears because KeyNode nests by its id alone.
        assertEquals("[{\"children\":[{\"id\":\"0101\",\"name\":\"b\",\"spread\":false}],\"id\":\"01\",\"name\":\"a\",\"spread\":false},"
                + "{\"id\":\"02\",\"name\":\"c\",\"spread\":false}]", root.toString());
    }
}
