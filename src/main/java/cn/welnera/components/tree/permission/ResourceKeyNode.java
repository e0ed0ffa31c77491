/*
 * Resource node in a prefix-keyed tree that carries a permission string and adds a VIEW leaf and a
 * MANAGE leaf when its children are read. Each leaf reads the enclosing resource's permission
 * string when asked whether it is granted, so a later setPermission changes what the leaves
 * report. of builds a node from a map's code, name and permission entries.
 */
package cn.welnera.components.tree.permission;

import cn.hutool.core.util.StrUtil;
import cn.welnera.common.MapUtil;
import cn.welnera.components.Permission;
import cn.welnera.components.tree.key.KeyNode;

import java.util.List;
import java.util.Map;

public class ResourceKeyNode extends KeyNode {
    private static final long serialVersionUID = -1572809846310127119L;

    /**
     * 权限数据.
     */
    private String permission;

    public String getPermission() {
        return permission;
    }

    public void setPermission(String permission) {
        this.permission = permission;
    }

    @Override
    public Boolean getSpread() {
        // Expanded whenever any permission text is present.
        return StrUtil.isNotEmpty(permission);
    }

    @Override
    public List<KeyNode> getChildren() {
        // 延后创建 权限节点
        if (!has()) {
            // Added from the getter, so the leaves appear only if has() reports false when the
            // children are read.
            this.addPermissionNode();
        }
        return super.getChildren();
    }

    private void addPermissionNode() {
        add(new PermissionNode(Permission.VIEW));
        add(new PermissionNode(Permission.MANAGE));
    }

    public class PermissionNode extends KeyNode {
        private static final long serialVersionUID = 1532220631537491829L;
        /**
         * Fixed at construction; the leaf's id and name come from it rather than from KeyNode's
         * fields.
         */
        private final Permission permission;

        public PermissionNode(Permission permission) {
            this.permission = permission;
        }

        @Override
        public String getId() {
            // KeyNode's prefix matching reads the id field, not this getter, and that field stays
            // unset for these leaves.
            return permission.getIdentity();
        }

        @Override
        public String getName() {
            return permission.getText();
        }

        @Override
        public Boolean getSpread() {
            String permissions = ResourceKeyNode.this.getPermission();
            String identity = permission.getIdentity();

            if (permissions == null || permissions.isEmpty()) {
                return false;
            } else {
                // Substring test: "view" grants only the VIEW leaf, "view,manage" grants both.
                return permissions.indexOf(identity) >= 0;
            }
        }

        /**
         * Constant marker that exists only on permission leaves.
         */
        public boolean getPermissionNode() {
            return true;
        }
    }

    public static ResourceKeyNode of(Map<String, Object> map) {
        ResourceKeyNode answer = new ResourceKeyNode();
        // The code entry becomes the key id, so nesting follows code prefixes.
        answer.setId(MapUtil.getString(map, "code"));
        answer.setName(MapUtil.getString(map, "name"));
        answer.setPermission(MapUtil.getString(map, "permission"));
        return answer;
    }
}
