/*
 * Checks resource tree nodes. A resource built from a map, or built by hand and added to a root,
 * gets two permission children, 查看 and 管理, and the spread of each one shows whether the resource's
 * permission selects it. ResourceKeyNode takes its id from code. ResourceSimpleNode takes pid from
 * the map and gives its permission children the map's id as their pid.
 */
package cn.welnera.components.tree.permission;

import static org.junit.Assert.assertEquals;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

import cn.welnera.components.tree.Node;
import cn.welnera.components.tree.key.KeyRootNode;

public class ResourceNodeTest {

    /**
     * Expects view first and manage second; each spread flag shows whether that permission is
     * selected.
     */
    private static void assertPermissionNodes(Node<?> leaf, boolean view, boolean manage) {
        List<? extends Node<?>> children = leaf.getChildren();
        assertEquals(2, children.size());
        assertEquals("查看", children.get(0).getName());
        assertEquals(view, children.get(0).getSpread());
        assertEquals("管理", children.get(1).getName());
        assertEquals(manage, children.get(1).getSpread());
    }

    @Test
    public void leavesGetViewAndManageNodes() {
        Map<String, Object> map = new HashMap<>();
        map.put("code", "01");
        map.put("id", "1");
        map.put("pid", "0");
        map.put("name", "用户");
        map.put("permission", "view");

        // The key variant uses code 01 as its id and reports spread true.
        ResourceKeyNode keyNode = ResourceKeyNode.of(map);
        assertEquals("01", keyNode.getId());
        assertEquals(true, keyNode.getSpread());
        assertPermissionNodes(keyNode, true, false);

        ResourceSimpleNode simpleNode = ResourceSimpleNode.of(map);
        assertEquals("0", simpleNode.getPid());
        assertPermissionNodes(simpleNode, true, false);
        assertEquals("1", simpleNode.getChildren().get(0).getPid());

        ResourceNode node = new ResourceNode();
        node.setId("01");
        node.setPermission("manage");
        KeyRootNode root = new KeyRootNode();
        // The asserts below come after the node joins the root, when its permission children are
        // in place.
        root.addChildren(node);
        assertPermissionNodes(node, false, true);
        // Permission children serialize with their permission as id and with permissionNode true.
        assertEquals("[{\"children\":[{\"id\":\"view\",\"name\":\"查看\",\"permissionNode\":true,\"spread\":false},"
                + "{\"id\":\"manage\",\"name\":\"管理\",\"permissionNode\":true,\"spread\":true}],\"id\":\"01\",\"permission\":\"manage\",\"spread\":true}]",
                root.toString());

        // A bare node with no permission reports spread false.
        assertEquals(false, new ResourceNode().getSpread());
    }
}
